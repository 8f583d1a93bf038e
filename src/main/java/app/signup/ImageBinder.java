package app.signup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.functions.BiFunction;

import app.model.Option;
import app.upload.UploadRequest;

/**
 * Joins the documents asked for with the uploads kept for them. Kind 29 (and any other): each
 * document that is not hidden gives its kept app.upload.UploadRequest, or a new one without
 * content when nothing was kept for it; the list keeps the documents' order.
 */
public final class ImageBinder implements BiFunction {
    public final Object owner;
    public final int kind;

    public ImageBinder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object items, Object stored) {
        Map uploads = (Map) ((Optional) stored).orElse(null);
        List documents = new ArrayList();
        for (Option option : (List<Option>) items) {
            if (option.hidden) {
                continue;
            }
            Object upload = uploads != null ? uploads.get(option.key) : null;
            documents.add(upload != null ? upload : new UploadRequest(option));
        }
        return documents;
    }
}
