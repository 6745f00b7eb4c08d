/*
 * Checks that the hand-kept R.java gives every resource under src/main/res the same integer id as
 * the R.java that aapt generated into target/aapt-r. fields parses both files into maps keyed
 * type/name. The test then walks the resource tree, collects each name a file defines and compares
 * the two maps for each one.
 */
package android.media.ViviTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;

/** The hand-kept R.java agrees with the ids that aapt gave each resource of src/main/res. */
public class RIdsMatchAaptTest {
    /**
     * Matches one int field with a hex or decimal value; Integer.decode then accepts either form,
     * so 0x10 and 16 both give 16.
     */
    private static final Pattern FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    private static final Pattern CLASS = Pattern.compile("public static final class (\\w+) \\{");

    private static Map<String, Integer> fields(String source) {
        Map<String, Integer> out = new HashMap<>();
        // type holds the name of the most recent nested class line, so each field is keyed by the
        // class it sits in, such as string/app_name; a field seen before any class line gets the
        // prefix null.
        String type = null;
        for (String line : source.split("\n")) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) {
                type = c.group(1);
            }
            Matcher f = FIELD.matcher(line);
            if (f.find()) {
                out.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
            }
        }
        return out;
    }

    @Test
    public void everyProjectResourceHasItsRJavaId() throws Exception {
        Map<String, Integer> aapt = fields(Files.readString(Path.of("target/aapt-r/android/media/ViviTV/R.java")));
        Map<String, Integer> hand = fields(Files.readString(Path.of("src/main/java/android/media/ViviTV/R.java")));
        Map<String, String> defined = new HashMap<>();
        // Matches a named element of a values file: group 1 is the tag, group 3 the name, and
        // groups 2 and 4 the attributes before and after name.
        Pattern named = Pattern.compile("<(string|color|dimen|integer|style|attr|bool|array|string-array|integer-array|item)\\b([^>]*?)\\bname=\"([\\w.]+)\"([^>]*)>");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> files = Files.walk(Path.of("src/main/res"))) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Everything from the first dash on is dropped, so values-zh counts as values and
                // drawable-hdpi as drawable.
                String dir = p.getParent().getFileName().toString().split("-")[0];
                // Non-XML files such as images are never read; they add only their file name
                // below.
                String text = p.toString().endsWith(".xml") ? Files.readString(p) : "";
                if (dir.equals("values")) {
                    // public.xml is skipped, so its entries never count as definitions.
                    if (p.getFileName().toString().equals("public.xml")) {
                        continue;
                    }
                    Matcher m = named.matcher(text);
                    while (m.find()) {
                        // string-array and integer-array both belong to R's array class.
                        String type = m.group(1).replace("string-array", "array").replace("integer-array", "array");
                        // An item defines a resource only when it carries a type attribute, which
                        // then names its class; items without one, such as the entries of a style,
                        // are skipped.
                        if (type.equals("item")) {
                            Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2) + m.group(4));
                            if (!t.find()) {
                                continue;
                            }
                            type = t.group(1);
                        }
                        // Dots become underscores as in R field names: Theme.App becomes
                        // style/Theme_App.
                        defined.put(type + "/" + m.group(3).replace('.', '_'), p.toString());
                    }
                } else {
                    // Outside values, a file defines one resource named by its file name cut at
                    // the first dot: a nine-patch btn.9.png gives drawable/btn.
                    defined.put(dir + "/" + p.getFileName().toString().replaceAll("\\..*", ""), p.toString());
                }
                // Any XML file, values or not, may also declare ids with @+id/, each one defining
                // id/name.
                Matcher ids = newId.matcher(text);
                while (ids.find()) {
                    defined.put("id/" + ids.group(1), p.toString());
                }
            }
        }
        // If the walk found nothing, this fails here instead of the loop below passing on an empty
        // map.
        assertTrue(defined.containsKey("string/app_name"));
        for (Map.Entry<String, String> e : defined.entrySet()) {
            String key = e.getKey();
            // Styles missing from the hand-kept R.java are allowed, but any style it does list
            // must still match aapt's id.
            if (key.startsWith("style/") && !hand.containsKey(key)) {
                continue;
            }
            assertNotNull(key + " from " + e.getValue() + " is not in R.java", hand.get(key));
            // A key present in the hand-kept file but absent from aapt's output compares against
            // null and fails.
            assertEquals(key, hand.get(key), aapt.get(key));
        }
    }
}
