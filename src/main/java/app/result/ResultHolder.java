package app.result;

/** A value a screen hands back as its result; ResultExtractor case 0 passes it on unchanged. */
public interface ResultHolder {
}
