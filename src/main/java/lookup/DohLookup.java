package lookup;

import io.reactivex.rxjava3.core.Single;

import java.net.InetAddress;
import java.util.List;

import sources.DohQuery;

/** Resolves a host name over DNS-over-HTTPS through one provider. */
public interface DohLookup {
    Single<List<InetAddress>> resolve(DohQuery query);
}
