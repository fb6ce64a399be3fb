/*
 * Reads the app's AndroidManifest.xml as UTF-8 text and checks with regular expressions that it
 * defines the C2D_MESSAGE permission with signature protection and also requests that same
 * permission.
 */
package jp.ne.cybenex.sengokunotorax;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.Test;

public class ManifestTest {
    @Test
    public void appDeclaresAndUsesItsOwnPermission() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        // Pattern.quote keeps the dots in the permission name literal; the patterns need the
        // attributes in this order, separated only by whitespace.
        String name = "\\s+android:name=\"" + Pattern.quote(Manifest.permission.C2D_MESSAGE) + "\"";

        assertTrue(Pattern.compile("<permission" + name + "\\s+android:protectionLevel=\"signature\"").matcher(manifest).find());
        assertTrue(Pattern.compile("<uses-permission" + name).matcher(manifest).find());
    }
}
