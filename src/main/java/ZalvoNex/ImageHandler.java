package ZalvoNex;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URL;

/**
 * Each successful load overwrites the shared static image; a failed load returns null but leaves
 * the previous image in place.
 */
public class ImageHandler {
    private static Image productImage;

    // ✅ Method to Load Image Dynamically (from resources locally, from GitHub in CheerpJ)
    public static Image loadImage() {
        // Any value of the cheerpj property, even an empty one, selects the remote branch.
        boolean isBrowser = System.getProperty("cheerpj") != null; // ✅ Detect if running in CheerpJ
        String imageFileName = "Product-image.png";

        try {
            if (isBrowser) {
                // ✅ Load Image from GitHub
                URL imageURL = new URL("https://raw.githubusercontent.com/yourusername/your-repo/main/" + imageFileName);
                // getImage returns at once and loads pixels later, so a bad address yields a
                // non-null Image rather than an exception here.
                productImage = Toolkit.getDefaultToolkit().getImage(imageURL);
                System.out.println("✅ Image loaded from GitHub.");
            } else {
                // ✅ Load Image from Resources
                ClassLoader classLoader = ImageHandler.class.getClassLoader();
                URL imageURL = classLoader.getResource("resources/" + imageFileName);

                if (imageURL == null) {
                    System.out.println("❌ ERROR: Image file not found in resources!");
                    return null;
                }

                productImage = Toolkit.getDefaultToolkit().getImage(imageURL);
                System.out.println("✅ Image loaded from resources folder.");
            }
        } catch (Exception e) {
            System.out.println("❌ Error loading image: " + e.getMessage());
            return null;
        }

        return productImage;
    }

    // ✅ Method to Save a Backup Image to a Local Directory
    public static void saveBackupImage() {
        ClassLoader classLoader = ImageHandler.class.getClassLoader();
        URL imageURL = classLoader.getResource("resources/Product-image.png");

        if (imageURL == null) {
            System.out.println("❌ ERROR: Cannot create backup. Image file not found in resources!");
            return;
        }

        // The resource URL is turned into a file path, so this only works when the image sits as a
        // plain file on disk; inside a jar the path names no real file and the input stream
        // throws, which is reported below.
        File inputFile = new File(URI.create(imageURL.getFile()).getPath()); // ✅ Get original image file, its path decoded
        // A relative path, so the backup lands in the current working directory and an existing
        // file there is overwritten.
        File outputFile = new File("backup-product-image.png"); // ✅ Define backup location

        try (FileInputStream fis = new FileInputStream(inputFile);
             FileOutputStream fos = new FileOutputStream(outputFile)) {

            int byteData;
            // Copies one byte per read call with no buffer; read returns -1 only at end of file,
            // so a zero-length image gives an empty backup.
            while ((byteData = fis.read()) != -1) {
                fos.write(byteData); // ✅ Copy every byte from input to output
            }

            System.out.println("✅ Backup image successfully saved as " + outputFile.getName());
        } catch (IOException e) {
            System.out.println("❌ Error handling backup image file: " + e.getMessage());
        }
    }

    public static void main(String[] args) {
        // ✅ Test Image Loading
        Image image = loadImage();
        if (image != null) {
            System.out.println("✅ Image loaded successfully.");
        } else {
            System.out.println("❌ Image failed to load.");
        }

        // ✅ Test Backup Image Saving
        saveBackupImage();
    }
}
