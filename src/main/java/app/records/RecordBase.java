package app.records;

import app.urls.Candidate;

import java.util.Objects;

/** A record built on one candidate url; resolved holds the url found for it, once found. */
public abstract class RecordBase extends Record {
    public final Candidate template;
    public volatile Candidate resolved;

    /**
     * Template must not be null: its host header is read here.
     */
    protected RecordBase(Candidate template) {
        super(template.hostHeader);
        this.template = template;
    }

    public final String host() {
        return template.host;
    }

    @Override
    public boolean equals(Object other) {
        // Records are equal only when their concrete classes and templates match, so a DnsRecord
        // and a HeaderRecord on one template differ; resolved is left out.
        return other != null && other.getClass() == getClass()
            && Objects.equals(template, ((RecordBase) other).template);
    }

    @Override
    public int hashCode() {
        // Uses the class and template, as equals does, so equal records hash alike.
        return getClass().hashCode() * 31 + template.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + template.url() + ")";
    }
}
