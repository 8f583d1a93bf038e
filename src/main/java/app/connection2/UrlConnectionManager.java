/*
 * Keeps the candidate connection urls and the probing state behind them. The constructor builds
 * config and urls through initUrls, restores the last connected url into the store's indices, then
 * starts probes. initUrls can run again later to rebuild config and urls. selectUrls splits the
 * urls through the configured fare factory, brings the store's records and strategy entries in
 * line with them, and returns the built candidates without duplicates. Changes to records and
 * indices happen under the urlStore lock, and the callbacks hand url removal and probing to the
 * work scheduler.
 */
package app.connection2;

import app.strategy.StrategySource;

import app.util.CollectionUtils;
import app.util.ListIterable;
import app.signup.TripContext;

import app.booking.ContainsPredicate;

import app.analytics.ConfigHandler;
import app.analytics.FlagValueProvider;

import app.holder.CallbackAdapter;

import app.connection.ClientListener;
import app.connection.ConnectionFilter;

import app.payment.mapping.SwitchFunction;

import app.selection.FirstNSelector;
import app.selection.SelectionState;
import app.selection.StrategySelector;

import app.tracking.SingletonHolder;

import app.logging.EventTracker;

import app.storage.PreferenceStore;

import app.diagnostics.RemoteConfigSource;

import app.pricing.FareFactory;

import app.ui.listener.ActionConsumer;

import app.tuples.CacheEntry;
import app.tuples.FareBundle;

import app.hosts.HostIndex;

import app.selector.CandidateSelector;

import app.probing.HostEntry;
import app.probing.ProbeEntry;
import app.probing.ProbeIndex;
import app.probing.ProbeRecordEntry;
import app.probing.UrlStore;

import app.mappers.StringMapper;

import app.ordering.ShuffleStrategy;

import app.mergeall.MergeAllFareFactory;
import app.builtin.OnlyBuiltInFareFactory;
import app.defaults.DefaultFareFactory;

import app.records.DnsRecord;
import app.records.HeaderRecord;
import app.records.HostRecord;
import app.records.PlainRecord;
import app.records.Record;

import app.patterns.PatternCompiler;
import app.patterns.PatternSet;

import app.json.ParsedArray;
import app.json.ParsedObject;

import app.urls.Candidate;

import app.resolve.Resolver;

import app.settings.ConnectionSettings;

import app.config.ConnectionConfig;

import app.remoteconfig.ConfigAccessor;
import app.remoteconfig.ConfigParsers;

import app.rx.DisposableUtils;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Connection events arrive through onMessage, onSend and onStart, and each hands its url or probe
 * work to workScheduler.
 */
public final class UrlConnectionManager extends ClientListener {
    public static final EventTracker LOG = EventTracker.forClass(UrlConnectionManager.class);

    /**
     * Assigned as the constructor's last step, so it stays null until a manager is fully built and
     * then points at the newest one.
     */
    public static UrlConnectionManager instance;


    
    public final ConfigAccessor settings;
    public final Resolver resolver;
    public final Scheduler ioScheduler;
    public final Scheduler workScheduler;
    /**
     * Seeded by createDefault, so a subscriber gets one value at once; requestScan pushes further
     * ones.
     */
    public final BehaviorSubject<SingletonHolder> scanRequests;
    /**
     * Also seeded on creation; initUrls pushes to it when the selector can fill its limit, and
     * UrlSelectionFunction maps each push to an update.
     */
    public final BehaviorSubject<SingletonHolder> updateRequests;
    public final List headerPatterns;
    public final List excludedUrls;
    /**
     * Completed on the first onStart; the hasComplete check keeps later starts from completing it
     * again.
     */
    public final CompletableSubject completion;
    public final UrlStore urlStore;
    public final ConnectionState context;
    /**
     * Null until initUrls runs; each initUrls call replaces it, and updateProbes and selectUrls
     * read the current one.
     */
    public ConnectionConfig config;
    public List urls;
    public List resolvedUrls;

    public UrlConnectionManager(Scheduler ioScheduler, ExecutorScheduler workScheduler, ExecutorScheduler probeScheduler,
                                ConfigAccessor settings, PreferenceStore preferences, ConnectionSettings tripSettingsProvider,
                                TripContext tripContext, Resolver resolver, String[] headerPatterns) {
        this.scanRequests = BehaviorSubject.createDefault(SingletonHolder.INSTANCE);
        this.updateRequests = BehaviorSubject.createDefault(SingletonHolder.INSTANCE);

        this.completion = CompletableSubject.create();

        this.ioScheduler = ioScheduler;
        this.workScheduler = workScheduler;

        this.settings = settings;
        this.resolver = resolver;

        this.urlStore = new UrlStore(tripSettingsProvider, probeScheduler, tripContext);

        this.context = new ConnectionState();
        context.logger = EventTracker.forClass(ConnectionState.class);
        context.config = settings;
        context.preferences = preferences;


        this.headerPatterns = (List) Arrays.stream(headerPatterns).map(new StringMapper(15))
            .collect(Collectors.toList());

        this.excludedUrls = Collections.emptyList();

        this.resolvedUrls = context.loadResolvedUrls();

        // Must follow the context setup above, since it reads context.config and context.logger,
        // and must precede updateProbes, which dereferences the config it creates.
        initUrls();

        // Restore the url of the last successful connection, dropping it when it can't be parsed.
        CallbackAdapter urlParser = new CallbackAdapter(context, 28);
        Object lastResolved = null;
        String rawLastUrl = null;
        try {
            rawLastUrl = ((PreferenceStore) context.preferences).readString("prefLastConnectedResolvedUrl");
            lastResolved = urlParser.apply(rawLastUrl);
        } catch (Throwable ex) {
            RuntimeException wrappedEx = new RuntimeException(
                "Error parsing urls from: ".concat(String.valueOf(rawLastUrl)), ex);
            ((EventTracker) context.logger).error(wrappedEx);
            ((PreferenceStore) context.preferences).removeKey("prefLastConnectedResolvedUrl");
        }
        Candidate lastResolvedUrl = (Candidate) lastResolved;
        synchronized (urlStore) {
            urlStore.hostIndex.current = lastResolvedUrl;
            urlStore.probeIndex.current = lastResolvedUrl;
            urlStore.tripField.d = lastResolvedUrl;
        }

        updateProbes();
        instance = this;
    }

    /**
     * Flattens the list mapped to each url, in url order; a url with no entry adds nothing. For
     * example, records {a: [x, y]} with urls [b, a] give [x, y].
     */
    public static List lookupRecords(Map records, List urls) {
        return (List) urls.stream().flatMap(
            new MapLookupFunction(records, 0)).collect(Collectors.toList());
    }

    /**
     * Up to 10 urls are logged in full; above that the list goes through ListIterable and the
     * message notes the total, as in trimmed, total amount: 12.
     */
    public static void logUrls(String message, List urls) {
        int urlCount = urls.size();
        if (urlCount <= 10) {
            LOG.info(message + ": " + CollectionUtils.join(urls, ", ", new SwitchFunction(19)) + ".");
        } else {
            LOG.info(message + " (trimmed, total amount: " + urlCount + "): " + CollectionUtils
                .join(new ListIterable(urls), ", ", new SwitchFunction(20)) + ".");
        }
    }

    @Override
    public void onMessage(Candidate url) {
        // Runs a UrlRemovalTask in mode 0 on the work scheduler; onSend uses mode 1.
        this.workScheduler.scheduleDirect(new UrlRemovalTask(this, url, 0));
    }

    @Override
    public void onSend(Candidate url) {
        this.workScheduler.scheduleDirect(new UrlRemovalTask(this, url, 1));
    }

    @Override
    public void onStart() {
        UrlStore urlStore = this.urlStore;
        CompletableSubject future = this.completion;
        if (!future.hasComplete()) {
            future.onComplete();
        }
        Objects.requireNonNull(urlStore);
        // Probing starts on the work scheduler through a ProbeTask over the store.
        this.workScheduler.scheduleDirect(new ProbeTask(urlStore, 0));
    }

    /**
     * Builds the ordered, deduplicated candidate list. On the way it drops store records picked
     * for discard, adds new ones with their strategy entries, and asks for more probes.
     */
    public LinkedList<Candidate> selectUrls() {
        // The factory takes excludedUrls, urls and resolvedUrls and returns three groups, read
        // below as fast, regular and retry.
        FareBundle requestItems = ((FareFactory) this.config.fareFactory).buildRequest(this.excludedUrls, this.urls,
            this.resolvedUrls);
        List fastUrls = (List) requestItems.first;
        List regularUrls = (List) requestItems.second;
        List retryUrls = (List) requestItems.third;
        // The merged list, in retry, regular, fast order, is reordered in place by the configured
        // ShuffleStrategy before records are reconciled.
        ArrayList allUrls = CollectionUtils.mergeLists(retryUrls, regularUrls, fastUrls);
        ((ShuffleStrategy) this.config.shuffle).shuffle(allUrls);

        UrlStore urlStore = this.urlStore;
        // Every read and write of records, strategy entries and indices below happens under this
        // lock, the same one updateProbes and the constructor take.
        synchronized (urlStore) {
            HashSet urlSet = new HashSet<>(allUrls);
            List<Record> newRecords = (List<Record>) allUrls.stream()
                .filter(new ConnectionFilter(urlStore, 1))
                .collect(Collectors.toList());
            // Stored records that ContainsPredicate picks against urlSet are collected first, then
            // removed along with everything indexed for them.
            List<Record> discardedRecords = (List<Record>) urlStore.records.stream()
                .filter(new ContainsPredicate(urlSet, 1))
                .collect(Collectors.toList());
            Iterator<Record> discardedIterator = discardedRecords.iterator();
            while (discardedIterator.hasNext()) {
                Record record = discardedIterator.next();
                urlStore.records.remove(record);
                StrategySource strategy = urlStore.strategySource;
                Iterator entryIterator = strategy.entries.iterator();
                // index counts only kept entries, so it tracks position in the shrinking list.
                // With entries [A, B, C], the cursor at 2 on C and A removed, the cursor drops to
                // 1 and stays on C.
                int index = 0;
                while (entryIterator.hasNext()) {
                    ProbeEntry entry = (ProbeEntry) entryIterator.next();
                    if (Objects.equals(entry.getRecord(), record)) {
                        entryIterator.remove();
                        // Keep the cursor on the same entry after removing one before it.
                        if (index < strategy.cursor) {
                            strategy.cursor--;
                        }
                    } else {
                        index++;
                    }
                }
                // For a host record, each of its candidates goes through an ActionConsumer over
                // hostByCandidate, then the host leaves candidatesByHost; a host with no candidate
                // list is skipped.
                if (record instanceof HostRecord) {
                    HostRecord hostRecord = (HostRecord) record;
                    HostIndex index1 = urlStore.hostIndex;
                    HashMap candidatesByHost = (HashMap) index1.candidatesByHost;
                    List hostCandidates = (List) candidatesByHost.get(hostRecord);
                    if (hostCandidates != null) {
                        HashMap candidateMap = (HashMap) index1.hostByCandidate;
                        Objects.requireNonNull(candidateMap);
                        hostCandidates.forEach(new ActionConsumer(candidateMap, 11));
                        candidatesByHost.remove(hostRecord);
                    }
                } else if (record instanceof DnsRecord) {
                    ProbeIndex index2 = urlStore.probeIndex;
                    DnsRecord dnsRecord = (DnsRecord) record;
                    // For a DNS record, its disposable is removed from the index and disposed, and
                    // the current url is cleared if it is on the record's host.
                    Disposable disposable = (Disposable) index2.disposables.remove(dnsRecord);
                    DisposableUtils.dispose(disposable);
                    if (index2.current != null && Objects
                        .equals(index2.current.host, dnsRecord.host())) {
                        index2.current = null;
                    }
                } else if (record instanceof HeaderRecord) {
                    // For a header record, index3.d is cleared when it holds a candidate on the
                    // record's host.
                    q_2 index3 = urlStore.tripField;
                    HeaderRecord headerRecord = (HeaderRecord) record;
                    Candidate current = (Candidate) index3.d;
                    if (current != null && Objects
                        .equals(current.host, headerRecord.host())) {
                        index3.d = null;
                    }
                }
            }
            urlStore.records.addAll(newRecords);
            Iterator<Record> recordIterator = newRecords.iterator();
            while (recordIterator.hasNext()) {
                Record record = recordIterator.next();
                if (record instanceof HostRecord) {
                    HostRecord hostRecord = (HostRecord) record;
                    // createEntry may return null, and then the host gets no strategy entry.
                    HostEntry hostEntry = urlStore.hostIndex.createEntry(hostRecord);
                    if (hostEntry != null) {
                        urlStore.strategySource.entries.add(hostEntry);
                    }
                } else if (record instanceof DnsRecord) {
                    DnsRecord dns = (DnsRecord) record;
                    ProbeIndex index1 = urlStore.probeIndex;
                    // A DNS record on the host of the restored current url becomes the index's
                    // current record; a null current or null host skips this.
                    if (index1.current != null && index1.current.host != null && index1.current.host
                        .equals(dns.host())) {
                        index1.currentRecord = dns;
                    }
                    ProbeRecordEntry probeEntry = new ProbeRecordEntry(index1, dns);
                    urlStore.strategySource.entries.add(probeEntry);
                } else if (record instanceof HeaderRecord) {
                } else if (record instanceof PlainRecord) {
                } else {
                    // Records of other types stay in records, added above, and are only logged
                    // here.
                    urlStore.logger.warn("Wrong type of record found with host header: " + record.hostHeader);
                }
            }
            // A flush is scheduled only when records were added; removals alone don't schedule
            // one.
            if (CollectionUtils.hasItems(newRecords)) {
                urlStore.scheduleFlush();
            }
        }
        updateProbes();

        UrlStore urlStore2 = this.urlStore;
        Map recordMap = urlStore2.buildHostMap();
        List fastResults = lookupRecords(recordMap, fastUrls);
        List regularResults = lookupRecords(recordMap, regularUrls);
        List retryResults = lookupRecords(recordMap, retryUrls);
        // The looked-up groups go to buildItems in fast, regular, retry order, together with the
        // header patterns.
        ArrayList builtUrls = ((FareFactory) this.config.fareFactory).buildItems(this.headerPatterns,
            fastResults, regularResults,
            retryResults);
        EventTracker logger = UrlCodec.log;
        // Drop duplicates while keeping the first occurrence of each url.
        LinkedList<Candidate> resultList = new LinkedList<>();
        // Relies on Candidate equality, so [a, b, a, c] comes out as [a, b, c].
        HashSet<Candidate> seenSet = new HashSet<>();
        for (Candidate item : (ArrayList<Candidate>) builtUrls) {
            if (!seenSet.contains(item)) {
                seenSet.add(item);
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * Requests as many probes as the selector is short of its limit, capped by free probe slots.
     * With limit 4, activeCount 1 and 2 live probe disposables, it wants 3, has room for 2 and
     * requests 2; with 5 live disposables the room clamps to 0 and nothing is requested.
     */
    public void updateProbes() {
        ConnectionConfig config = this.config;
        int requestedCount = config.limit - ((CandidateSelector) config.selector).getStats().activeCount;
        if (requestedCount > 0) {
            int maxProbes = this.config.limit;
            UrlStore urlStore = this.urlStore;
            int activeProbes = 0;
            synchronized (urlStore) {
                activeProbes = urlStore.probeIndex.disposables.size();
            }
            int probePoolSize = maxProbes - activeProbes;
            int probeDelta = Math.max(probePoolSize, 0);
            requestedCount = Math.min(probeDelta, requestedCount);
            if (requestedCount > 0) {
                this.urlStore.requestProbes(requestedCount);
            }
        }
    }

    public void requestScan() {
        LOG.info("Requested urls scanning.");
        this.scanRequests.onNext(SingletonHolder.INSTANCE);
    }

    /**
     * Rebuilds config from remote config (pattern tables, merge strategy, selector, shuffle
     * strategy, probe concurrency), then reparses the fallback urls, carrying any previous
     * selector's state into the new one.
     */
    public void initUrls() {
        ConnectionConfig oldConfig = this.config;
        
        // Null on the first call, when no config exists yet, so no selection state is carried
        // over.
        CandidateSelector callback = null;
        if (oldConfig != null) {
            
            callback = (CandidateSelector) oldConfig.selector;
        }

        ConnectionState context = this.context;
        EventTracker logger = (EventTracker) context.logger;
        FareFactory factory;

        // Register the WitchDns pattern tables declared in remote config.
        String rawConfig = ((RemoteConfigSource) ((ConfigAccessor) context.config).holder.source)
            .getString("witch_dns_tables");
        List<CacheEntry> entries = null;
        // A missing or empty value skips parsing and leaves entries null.
        if (!CollectionUtils.isEmptyString(rawConfig)) {
            ArrayList<CacheEntry> tempList = new ArrayList<>();
            try {
                ParsedArray configArray = new ParsedArray(rawConfig);
                int arraySize = configArray.items.size();
                for (int i = 0; i < arraySize; i++) {
                    ParsedObject obj = configArray.get(i);
                    ParsedArray patternsArray = obj.getArray("patterns");
                    int patternCount = patternsArray.items.size();
                    // A table with no patterns is logged and skipped; the remaining tables are
                    // still read.
                    if (patternCount == 0) {
                        Exception ex = new IllegalArgumentException(
                            "Empty patterns in declared WitchDns table.");
                        logger.error(ex);
                        
                    } else {
                        String[] patternStrings = new String[patternCount];
                        for (int j = 0; j < patternCount; j++) {
                            patternStrings[j] = patternsArray.getString(j);
                        }
                        PatternSet compiledPattern = PatternCompiler.compile(patternStrings);
                        String entryId = obj.getString("id");
                        CacheEntry cacheEntry = new CacheEntry((Object) entryId,
                            (Object) compiledPattern);
                        tempList.add(cacheEntry);
                    }
                    
                }
                // entries is set only after the whole array is parsed, so an exception drops every
                // table read so far, and a list with no valid table leaves it null.
                if (!tempList.isEmpty()) {
                    entries = tempList;
                }
            } catch (Throwable ex) {
                logger.error(ex);
            }
        }

        List<CacheEntry> nonNullEntries = (List<CacheEntry>) CollectionUtils.nullToEmpty(entries);
        Iterator<CacheEntry> iterator = nonNullEntries.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            String key = (String) entry.key;
            
            PatternSet pattern = (PatternSet) entry.value;
            // Tables are only added or replaced by id here; a later table with the same id
            // overwrites an earlier one.
            PatternCompiler.registry.put(key, pattern);
            
        }

        String urlMergeStrategyRaw = ((RemoteConfigSource) ((ConfigAccessor) this.context.config).holder.source)
            .getString("urls_merge_strategy");
        // Matching ignores case after normalizing; any other or missing value falls back to
        // DefaultFareFactory.
        String urlMergeStrategy = CollectionUtils.normalize(urlMergeStrategyRaw);
        if ("merge_all_remote".equalsIgnoreCase(urlMergeStrategy)) {
            factory = new MergeAllFareFactory(12);
            
        } else if ("only_built_in_v0".equalsIgnoreCase(urlMergeStrategy)) {
            factory = new OnlyBuiltInFareFactory(12);
            
        } else {
            factory = new DefaultFareFactory(12);
        }

        CandidateSelector selector;
        String shuffleFlag = ((RemoteConfigSource) ((ConfigAccessor) this.context.config).holder.source)
            .getString("shuffle_urls");
        // shuffle_urls is parsed with false as the default, which picks FirstNSelector; true picks
        // StrategySelector.
        boolean shuffleEnabled = ConfigParsers.parseBoolean(shuffleFlag, false);
        if (shuffleEnabled) {
            selector = new StrategySelector();
        } else {
            selector = new FirstNSelector();
        }

        String shuffleFlag2 = ((RemoteConfigSource) ((ConfigAccessor) this.context.config).holder.source)
            .getString("shuffle_urls");
        // The same flag picks the ShuffleStrategy that selectUrls applies: ConfigHandler when
        // true, FlagValueProvider otherwise.
        boolean shuffleEnabled2 = ConfigParsers.parseBoolean(shuffleFlag2, false);
        ShuffleStrategy fareFactoryInner;
        if (shuffleEnabled2) {
            fareFactoryInner = new ConfigHandler(13);
            
        } else {
            fareFactoryInner = new FlagValueProvider(13);
        }

        String concurrencyStr = ((RemoteConfigSource) ((ConfigAccessor) this.context.config).holder.source)
            .getString("concurrent_connections_probes");
        // Parsed with 4 as the default; the clamp below turns 0 into 1 and 50 into 32.
        int concurrency = ConfigParsers.parseInt(4, concurrencyStr);
        // Keep the probe concurrency within 1..32.
        if (concurrency < 1) {
            concurrency = 1;
            
        } else if (concurrency > 32) {
            concurrency = 32;
            
        }
        ConnectionConfig currentConfig = new ConnectionConfig(factory, selector, fareFactoryInner,
            concurrency);
        // Set before the state copy and url parsing, so canFill below reads the new selector and
        // limit.
        this.config = currentConfig;

        // Carry the selection state of the previous selector over to the new one.
        if (callback != null) {
            CandidateSelector newSelector = selector;
            CandidateSelector oldSelector = callback;
            CandidateSelector selectorToCopy = newSelector;
            // The limit goes onto the new selector and, below, onto its state, under the new
            // state's lock.
            selectorToCopy.limit = oldSelector.limit;
            SelectionState targetState = (SelectionState) selectorToCopy.state;
            SelectionState sourceState = (SelectionState) oldSelector.state;
            synchronized (targetState) {
                if (sourceState instanceof SelectionState) {
                    targetState.limit = sourceState.limit;
                }
                targetState.copyFrom(sourceState);
            }
            
        }

        ConnectionState connState = this.context;
        ConfigAccessor config = (ConfigAccessor) connState.config;
        Objects.requireNonNull(config);
        List parsedUrls;
        String rawUrls = null;
        try {
            // Fallback urls come from fallback_server_urls_v2; on a parse error the raw value is
            // logged and urls become an empty list, replacing any earlier list.
            rawUrls = ((RemoteConfigSource) config.holder.source).getString("fallback_server_urls_v2");
            List result = ConnectionState.parseUrls(connState, rawUrls);
            parsedUrls = result;
        } catch (Throwable parseEx) {
            Throwable wrappedEx = new RuntimeException(
                "Error parsing urls from: " + rawUrls, parseEx);
            ((EventTracker) connState.logger).error(wrappedEx);

            List fallbackUrls;
            try {
                fallbackUrls = Collections.emptyList();
                
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
            parsedUrls = fallbackUrls;
        }
        this.urls = parsedUrls;
        ConnectionConfig config2 = this.config;
        // When the selector can fill the config limit, an update request is pushed;
        // UrlSelectionFunction maps such requests into updates on the work scheduler.
        if (((CandidateSelector) config2.selector).canFill(config2.limit)) {
            LOG.info("Requested update of urls for connection.");
            updateRequests.onNext(SingletonHolder.INSTANCE);
        }
    }
}
