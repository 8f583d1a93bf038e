package host;

import sections.SectionSource;

/** Hosts a sectioned list: the source its sections come from. */
public final class Host {
    public final SectionSource sectionSource;

    public Host(SectionSource sectionSource) {
        this.sectionSource = sectionSource;
    }
}
