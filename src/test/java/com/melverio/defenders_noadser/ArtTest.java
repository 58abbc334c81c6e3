package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GLTextures and Param do not compile yet, so their texture table is read from the source text.
 * Once the engine builds, this should load every texture through it instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtTest {

    private static final String SRC = "src/main/java/com/melverio/defenders_noadser/";

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private static int[] size(AssetManager am, String file) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = am.open(file)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        return new int[] {o.outWidth, o.outHeight};
    }

    @Test
    public void everyDrawableSoundAndTextureTheCodeNamesIsShipped() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Resources res = c.getResources();
        StringBuilder code = new StringBuilder();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                code.append(read(p));
            }
        }
        Matcher r = Pattern.compile("(?<![\\w.])R\\.(drawable|raw)\\.(\\w+)").matcher(code);
        int named = 0;
        while (r.find()) {
            int id = res.getIdentifier(r.group(2), r.group(1), c.getPackageName());
            assertNotEquals(r.group(), 0, id);
            if (r.group(1).equals("raw")) {
                byte[] head = new byte[4];
                try (InputStream in = res.openRawResource(id)) {
                    assertEquals(4, in.read(head));
                }
                assertEquals(r.group(), "RIFF", new String(head, StandardCharsets.US_ASCII));
            } else {
                assertTrue(r.group(), res.getDrawable(id, null).getIntrinsicWidth() > 0);
            }
            named++;
        }
        assertTrue(named >= 63 + 24);
        for (java.lang.reflect.Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), res.getDrawable(f.getInt(null), null));
        }

        AssetManager am = c.getAssets();
        String tex = read(Paths.get(SRC + "GLTextures.java"));
        Matcher fm = Pattern.compile("textureFolder = new String\\[\\] \\{([^}]*)\\}")
                .matcher(read(Paths.get(SRC + "Param.java")));
        assertTrue(fm.find());
        String[] folders = fm.group(1).replace("\"", "").split(" *, *");
        Matcher s = Pattern.compile("new SimpleTexture\\(1, (\\d), \"([^\"]+)\", (\\d+), (\\d+)").matcher(tex);
        int simple = 0;
        while (s.find()) {
            String file = folders[Integer.parseInt(s.group(1))].trim() + "/" + s.group(2);
            int[] wh = size(am, file);
            assertEquals(file, s.group(3) + "x" + s.group(4), wh[0] + "x" + wh[1]);
            simple++;
        }
        assertEquals(291, simple);

        // Every frame lies inside its atlas image; together the atlases hold every PlistTexture.
        Set<String> frames = new HashSet<>();
        Matcher a = Pattern.compile("new PListInitData\\(1, 0, \"([^\"]+)\", \"([^\"]+)\"\\)").matcher(tex);
        Pattern frame = Pattern.compile("<key>([^<]+)</key><dict><key>frame</key><string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}");
        while (a.find()) {
            int[] wh = size(am, "always/" + a.group(1));
            String plist;
            try (InputStream in = am.open("always/" + a.group(2))) {
                plist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue(plist.contains("<string>" + a.group(1) + "</string>"));
            Matcher f = frame.matcher(plist);
            while (f.find()) {
                assertTrue(f.group(1), Integer.parseInt(f.group(2)) + Integer.parseInt(f.group(4)) <= wh[0]
                        && Integer.parseInt(f.group(3)) + Integer.parseInt(f.group(5)) <= wh[1]);
                assertTrue("frame in two atlases: " + f.group(1), frames.add(f.group(1)));
            }
        }
        Matcher p = Pattern.compile("new PlistTexture\\(\"([^\"]+)\"\\)").matcher(tex);
        while (p.find()) {
            assertTrue(p.group(1), frames.contains(p.group(1)));
        }
        assertEquals(305, frames.size());

        int[] share = size(am, "180_120.jpg");
        assertEquals("180x120", share[0] + "x" + share[1]);
    }
}
