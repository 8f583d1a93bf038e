/*
 * Holds a document code and its content, and masks the content in toString().
 */
package app.event;

import app.util.CollectionUtils;

public final class DocumentContentContainer {
    public final String code, content/*original*/;

    public DocumentContentContainer(String code, String content) {
        this.code = code;
        this.content = content;
    }

    @Override
    public final String toString() {
        String hiddenContentString = content;
        if (!CollectionUtils.isEmpty(content)) {
            // Length is kept but the text is hidden: content "abc" prints as "***"; content that
            // CollectionUtils.isEmpty accepts is printed unchanged.
            hiddenContentString = new String(new char[content.length()]).replace('\0', '*');
        }
        return "DocumentContentContainer{" +
                "code='" + code + '\'' +
                ", content='" + hiddenContentString + '\'' +
                '}';
    }
}
