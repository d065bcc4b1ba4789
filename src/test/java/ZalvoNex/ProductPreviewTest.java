/*
 * Drives ProductPreview directly, with no host frame. The first test paints into an offscreen
 * image through a logging DebugGraphics and reads back where strings were drawn. The second checks
 * that repeated init calls leave no extra files open.
 */
package ZalvoNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.Test;

// Needs a display: run under xvfb-run -a, as the README's test command does.
class ProductPreviewTest {

    @Test
    void paintDrawsTheRtfDescriptionWrappedBelowTheImage() {
        ProductPreview preview = new ProductPreview();
        preview.init();

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // With LOG_OPTION set, each drawString call writes a "Drawing string" line to this stream.
        DebugGraphics.setLogStream(new PrintStream(log, true));
        DebugGraphics g = new DebugGraphics(new BufferedImage(500, 800, BufferedImage.TYPE_INT_RGB).getGraphics());
        g.setDebugOptions(DebugGraphics.LOG_OPTION);
        preview.paint(g);

        List<Integer> lineYs = new ArrayList<>();
        // Captures the y of each string drawn at x=50, in drawing order.
        Matcher m = Pattern.compile("Drawing string: \"[^\"]*\" at: java\\.awt\\.Point\\[x=50,y=(\\d+)\\]").matcher(log.toString());
        while (m.find()) {
            lineYs.add(Integer.parseInt(m.group(1)));
        }
        assertTrue(log.toString().contains("Drawing string: \"A sturdy everyday product"), log.toString());
        // The first description line starts at y=600.
        assertEquals(600, lineYs.get(0));
        assertTrue(lineYs.size() > 1, "description drawn over several lines: " + log);
    }

    @Test
    void initClosesTheDescriptionStream() { // counts this process's open files, as Linux lists them
        ProductPreview preview = new ProductPreview();
        preview.init();
        // The count is taken after one init, so files that stay open for the process lifetime are
        // already counted; ten more inits must not raise it.
        int openFiles = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 10; i++) {
            preview.init();
        }
        assertEquals(openFiles, new File("/proc/self/fd").list().length);
    }
}
