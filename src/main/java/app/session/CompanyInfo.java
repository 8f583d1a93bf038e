package app.session;

import java.util.List;

/** The companies the signed-in account may ride with; companies is null when the server sent none. */
public final class CompanyInfo {
    public final List companies;

    public CompanyInfo(List companies) {
        this.companies = companies;
    }
}
