/*
 * Holds fixed groups of integer values as public static arrays. The abstract class declares
 * nothing else.
 */
package app.ui.styles;

public abstract class StyleableAttrs {

    public static final int[] attrsGroupA = {16843091, 16843101, 16843104, 16843110, 16843296};

    public static final int[] attrsGroupB = {16843697};

    /**
     * Groups repeat some entries; for example, groups C, D, E and H share the same first value.
     * Editing one array changes only that array.
     */
    public static final int[] attrsGroupC = {16842766, 16843296, 2130969372};

    public static final int[] attrsGroupD = {16842766, 2130969023, 2130969400};

    public static final int[] attrsGroupE = {16842766, 16843033, 16843087, 2130969728};

    public static final int[] attrsGroupF = {2130969921, 2130969924};

    public static final int[] attrsGroupG = {2130969920};

    public static final int[] attrsGroupH = {16842766, 16843088, 16843091, 16843101, 16843104, 16843110, 16843296,
            2130969196, 2130969876};

    public static final int[] attrsGroupI = {2130969873, 2130969887};

}
