/*
 * Tests ImageHandler: loadImage must return a non-null image both with and without the cheerpj
 * system property set. saveBackupImage must write backup-product-image.png in the working
 * directory with the same bytes as the resources/Product-image.png resource. The last test runs
 * saveBackupImage from a folder whose path contains a space. Each backup test deletes the file
 * before and after it runs.
 */
package ZalvoNex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageHandlerTest {

    @Test
    void loadImageReturnsTheImageFromResources() {
        assertNotNull(ImageHandler.loadImage());
    }

    @Test
    void loadImageTakesTheRemoteBranchWhenCheerpjIsSet() {
        // The finally clears the property, so later tests see it unset.
        System.setProperty("cheerpj", "");
        try {
            assertNotNull(ImageHandler.loadImage());
        } finally {
            System.clearProperty("cheerpj");
        }
    }

    @Test
    void saveBackupImageCopiesTheResourceBytes() throws Exception {
        File backup = new File("backup-product-image.png");
        backup.delete(); // a backup left by an earlier run must not pass for this one
        // The resource stream is opened before saving, and try-with-resources closes it.
        try (InputStream original = ImageHandler.class.getClassLoader().getResourceAsStream("resources/Product-image.png")) {
            ImageHandler.saveBackupImage();
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(backup.toPath()));
        } finally {
            backup.delete();
        }
    }

    @Test
    void saveBackupImageFindsTheResourceInAFolderWithASpace(@TempDir Path tmp) throws Exception {
        // The folder or jar the compiled ImageHandler was loaded from, which holds its class file
        // and the image resource.
        Path built = Path.of(ImageHandler.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path classes = tmp.resolve("image classes");
        for (String name : new String[] {"ZalvoNex/ImageHandler.class", "resources/Product-image.png"}) {
            Files.createDirectories(classes.resolve(name).getParent());
            Files.copy(built.resolve(name), classes.resolve(name));
        }
        File backup = new File("backup-product-image.png");
        backup.delete();
        // A null parent stops delegation to the test's class loader, so ImageHandler and its image
        // come only from the copied folder with the space.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toUri().toURL()}, null)) {
            // Reflection is needed because this ImageHandler is a different class from the one the
            // test compiled against.
            loader.loadClass("ZalvoNex.ImageHandler").getMethod("saveBackupImage").invoke(null);
            assertArrayEquals(Files.readAllBytes(built.resolve("resources/Product-image.png")), Files.readAllBytes(backup.toPath()));
        } finally {
            backup.delete();
        }
    }
}
