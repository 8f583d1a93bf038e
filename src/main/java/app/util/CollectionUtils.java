package app.util;

/**
 * Small null-safe helpers for strings and collections.
 */
public final class CollectionUtils {
    /** The hex digits, lower case. */
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private CollectionUtils() {
    }

    /** A new list of what the function gives for each element, in order. */
    public static java.util.ArrayList mapList(java.util.List list, java.util.function.Function function) {
        java.util.ArrayList result = new java.util.ArrayList(list.size());
        for (Object element : list) {
            result.add(function.apply(element));
        }
        return result;
    }

    /**
     * True when both lists are null, or have the same size and the function answers TRUE for each
     * pair of elements at the same position.
     */
    public static boolean equalsWith(java.util.List first, java.util.List second, java.util.function.BiFunction equal) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!Boolean.TRUE.equals(equal.apply(first.get(i), second.get(i)))) {
                return false;
            }
        }
        return true;
    }

    /** True when the text is there and not only whitespace. */
    public static boolean isUsable(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is not null and has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The elements of the collection that pass the filter, in order. */
    public static java.util.List filter(java.util.Collection collection, java.util.function.Predicate filter) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : collection) {
            if (filter.test(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /** True when the collection is not null and holds at least one element. */
    public static boolean isNotEmpty(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * True when both lists are null, or both have the same size and each pair of elements at the
     * same index passes equality.
     */
    public static boolean listsEqual(java.util.List first, java.util.List second,
            java.util.function.BiPredicate equality) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!equality.test(first.get(i), second.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Hash over the elements in order, as List.hashCode; 0 for null. */
    public static int listHash(java.util.List list) {
        int hash = 1;
        if (list == null) {
            return 0;
        }
        for (Object element : list) {
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }

    /** The elements' texts from formatter, joined by separator, e.g. "a, b". */
    public static String join(java.util.List list, String separator,
            java.util.function.Function formatter) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append((String) formatter.apply(list.get(i)));
        }
        return builder.toString();
    }

    /** The items of the list that are instances of the type, in the list's order. */
    public static java.util.List instancesOf(java.util.List list, Class type) {
        java.util.List result = new java.util.ArrayList();
        for (Object item : list) {
            if (type.isInstance(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The text as a text view shows it: a Spannable copy that the view can style; null stays null. */
    public static CharSequence toDisplayText(String text) {
        return text == null ? null : new android.text.SpannableString(text);
    }

    /** True when the text is not null and holds at least one character that is not whitespace. */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The list's first element; an empty list throws NoSuchElementException. */
    public static Object first(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The list's first element, or null when the list is null or empty. */
    public static Object firstOrNull(java.util.List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Whether the collection holds every one of the items (no items, or null, always passes). */
    public static boolean containsAll(java.util.Collection collection, java.util.Collection items) {
        if (items == null || items.isEmpty()) {
            return true;
        }
        return collection != null && collection.containsAll(items);
    }

    /** The first element, or null when there is none (or the iterable is null). */
    public static <T> T firstOf(Iterable<T> items) {
        if (items == null) {
            return null;
        }
        java.util.Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    /** A new list of the mapper's results for each element, in iteration order; null gives an empty list. */
    public static java.util.ArrayList map(java.util.Collection collection, java.util.function.Function mapper) {
        java.util.ArrayList result = new java.util.ArrayList();
        if (collection != null) {
            for (Object item : collection) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /** Same as map: a new list of the mapper's results for each element; null gives an empty list. */
    /** The items mapped one by one, in iteration order. */
    public static java.util.ArrayList mapToList(Iterable items, java.util.function.Function mapper) {
        java.util.ArrayList out = new java.util.ArrayList();
        for (Object item : items) {
            out.add(mapper.apply(item));
        }
        return out;
    }

    /** The same as map. */
    public static java.util.ArrayList transform(java.util.Collection collection, java.util.function.Function mapper) {
        return map(collection, mapper);
    }

    public static java.util.ArrayList mapAll(java.util.Collection collection, java.util.function.Function mapper) {
        return map(collection, mapper);
    }

    /** Returns current when it is set, else a new value from the factory (which the caller keeps). */
    public static Object getOrCreate(Object current, java.util.function.Supplier factory) {
        return current != null ? current : factory.get();
    }

    /** The list itself, or an empty list for null. */
    public static java.util.List asList(java.util.List list) {
        return list != null ? list : java.util.Collections.emptyList();
    }

    /** The simple class name of the value, or "null". */
    public static String typeName(Object value) {
        return value == null ? "null" : value.getClass().getSimpleName();
    }

    /** The text, or null when it is null or empty. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /** True when the text is neither null nor blank. */
    public static boolean isPresent(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The bytes as lowercase hexadecimal text, two digits a byte. */
    public static String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return out.toString();
    }

    /** The id prefixed with its source name and a colon, e.g. "google:abc". */
    public static String prefixed(String prefix, String id) {
        return prefix + ":" + id;
    }

    /** The two parts joined by a comma and a space, in the order given. */
    public static String joinParts(String first, String second) {
        return first + ", " + second;
    }

    /** A new list of the elements in their natural order; the list given is left unchanged. */
    public static java.util.List sorted(java.util.List list) {
        java.util.ArrayList copy = new java.util.ArrayList(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    /**
     * The phone number in international format for the region code (such as "DE"); a number that
     * can't be parsed is returned as given.
     */
    public static String formatPhone(String regionCode, String phone) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = util.parse(phone, regionCode);
            return util.format(number, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            return phone;
        }
    }

    /** True when the collection is not null and holds at least one element. */
    public static boolean hasItems(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** True when some element passes the predicate; false for a null or empty collection. */
    public static boolean anyMatch(java.util.Collection collection, java.util.function.Predicate predicate) {
        if (collection == null) {
            return false;
        }
        for (Object item : collection) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the collection is non-null and has at least one element. */
    public static boolean isNonEmpty(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The same as isNonEmpty. */
    public static boolean hasEntries(java.util.Collection collection) {
        return isNonEmpty(collection);
    }

    /** Whether the payment methods (model.PaymentType) include paying by credit card; false for null. */
    public static boolean containsCard(java.util.Collection paymentMethods) {
        return paymentMethods != null && paymentMethods.contains(model.PaymentType.CREDIT_CARD);
    }

    /** True for a null collection or one with no elements. */
    public static boolean isNullOrEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** The value itself, or the fallback's value when it is null. */
    public static Object orElseGet(Object value, java.util.function.Supplier fallback) {
        return value != null ? value : fallback.get();
    }

    /** True when the collection is null or has no items. */
    public static boolean isEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    /** The three lists' items in one new list, in order. */
    public static java.util.ArrayList mergeLists(java.util.List first, java.util.List second, java.util.List third) {
        java.util.ArrayList merged = new java.util.ArrayList(first.size() + second.size() + third.size());
        merged.addAll(first);
        merged.addAll(second);
        merged.addAll(third);
        return merged;
    }

    /** The list, or an empty list for null. */
    public static java.util.List nullToEmpty(java.util.List list) {
        return list == null ? java.util.Collections.emptyList() : list;
    }

    /** True when the search text is an id (digits only) rather than a name. */
    public static boolean isIdQuery(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text trimmed, or null when null or blank. */
    public static String normalize(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    /** Wraps a value that may be null in an Optional. */
    public static java.util.Optional wrap(Object value) {
        return java.util.Optional.ofNullable(value);
    }

    /** The value a holder (an order input, for instance) holds now. */
    public static Object unwrap(java.util.function.Supplier holder) {
        return holder.get();
    }

    /** True when both are null, or neither is and the comparator finds them equal. */
    public static boolean matches(Object first, Object second, java.util.Comparator comparator) {
        if (first == null || second == null) {
            return first == second;
        }
        return comparator.compare(first, second) == 0;
    }

    public static boolean areEqual(Object first, Object second, java.util.Comparator comparator) {
        return matches(first, second, comparator);
    }

    /** Whether both lists hold the same items as often each, in any order. */
    public static boolean sameItems(java.util.List first, java.util.List second) {
        if (first.size() != second.size()) {
            return false;
        }
        java.util.HashMap<Object, Integer> counts = new java.util.HashMap<>();
        for (Object item : first) {
            counts.merge(item, 1, Integer::sum);
        }
        for (Object item : second) {
            Integer count = counts.get(item);
            if (count == null) {
                return false;
            }
            if (count == 1) {
                counts.remove(item);
            } else {
                counts.put(item, count - 1);
            }
        }
        return counts.isEmpty();
    }

    /** The value when it is set, otherwise what compute supplies. */
    public static Object valueOrCompute(Object value, java.util.function.Supplier compute) {
        return value != null ? value : compute.get();
    }

    /** The list, or an empty one for null. */
    public static java.util.List orEmpty(java.util.List list) {
        return list != null ? list : java.util.Collections.emptyList();
    }

    /** True when the collection holds at least one of the items. */
    public static boolean containsAny(java.util.Collection collection, java.util.Collection items) {
        if (collection == null || items == null) {
            return false;
        }
        for (Object item : items) {
            if (collection.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an element of the set passes the filter. */
    public static Boolean filterSet(java.util.Set set, java.util.function.Predicate filter) {
        return anyMatch(set, filter);
    }

    /** The public fields of value that are set, as JSON text (field name to value). */
    public static String serialize(Object value) throws java.io.IOException {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (java.lang.reflect.Field field : value.getClass().getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.get(value) != null) {
                    json.put(field.getName(), field.get(value));
                }
            }
        } catch (IllegalAccessException | org.json.JSONException e) {
            throw new java.io.IOException("Cannot serialize " + value.getClass().getSimpleName(), e);
        }
        return json.toString();
    }

    /** The payment metadata as the JSON a payment request carries (UTF-8): {"token": ...}, the token left out when null. */
    public static byte[] toJson(model.PaymentMetadata metadata) throws java.io.IOException {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            if (metadata.token != null) {
                json.put("token", metadata.token);
            }
            return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
    }
}
