package app.identity;

/** Kind of a Brazilian tax document the document form offers: a person's CPF or a company's CNPJ. */
public enum DocumentType {
    CPF,
    CNPJ
}
