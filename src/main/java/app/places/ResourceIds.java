/*
 * Holds three constant int arrays as static fields; attrsC holds twenty consecutive values. The
 * arrays are mutable, so writing into one changes it for every reader.
 */
package app.places;

public abstract class ResourceIds {
    public static final int[] attrsA = {2130968706, 2130968707, 2130969672};
    public static final int[] attrsB = {2130968744, 2130968745, 2130968746, 2130968747};
    public static final int[] attrsC = {2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026};
}
