package common;

import com.google.android.gms.common.api.Result;

/** Turns a Play services result into the value callers want. */
public interface ResultMapper {
    Object map(Result result);
}
