/*
 * Orders Firestore documents by key alone, returning the result of the first key's compareTo on
 * the second; a null document throws NullPointerException.
 */
package NorveVel;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class DocumentKeyComparator {
    static {
        Comparator<Document> comparator = Document.KEY_COMPARATOR;
    }

    public static int compareKeys(Document document, Document otherDocument) {
        return document.getKey().compareTo(otherDocument.getKey());
    }
}
