package ZalvoNex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ImageHandlerTest {

    @Test
    void loadImageReturnsTheImageFromResources() {
        assertNotNull(ImageHandler.loadImage());
    }

    @Test
    void loadImageTakesTheRemoteBranchWhenCheerpjIsSet() {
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
        try (InputStream original = ImageHandler.class.getClassLoader().getResourceAsStream("resources/Product-image.png")) {
            ImageHandler.saveBackupImage();
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(backup.toPath()));
        } finally {
            backup.delete();
        }
    }
}
