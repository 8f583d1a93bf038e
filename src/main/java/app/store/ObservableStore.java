package app.store;

import app.storage.PreferenceStore;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * A string preference store whose keys can be observed: editor is the store written to, and
 * subjects holds the subject of each observed key, which is told the key's new value (an Optional)
 * after a write.
 */
public final class ObservableStore implements PreferenceStore {
    public final PreferenceStore editor;
    public final Map<String, Subject> subjects = new HashMap<>();

    public ObservableStore(PreferenceStore editor) {
        this.editor = editor;
    }

    @Override
    public String getString(String key) {
        return editor.getString(key);
    }

    @Override
    public void clear() {
        editor.clear();
    }

    @Override
    public void remove(String key) {
        editor.remove(key);
        notify(key, null);
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        notify(key, value);
    }

    private void notify(String key, String value) {
        Subject subject = subjects.get(key);
        if (subject != null) {
            subject.onNext(Optional.ofNullable(value));
        }
    }
}
