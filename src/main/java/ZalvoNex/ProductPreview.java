package ZalvoNex;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

//to get RTF content from resource used access the classloader resources reading the content and text retrived in the document object

public class ProductPreview extends Applet {

    private Image productImage;
    /**
     * Shown until init replaces it; after init this always holds the text, a not-found message or
     * a failure message, never null.
     */
    private String productDescription = "Loading description...";

    @Override
    public void init() {
        System.out.println("✅ Product Preview Loaded");

        // ✅ Load Image
        try {
            URL imageURL = getClass().getClassLoader().getResource("resources/Product-image.png");
            if (imageURL == null) {
                System.out.println("❌ ERROR: Image file not found!");
            } else {
                productImage = Toolkit.getDefaultToolkit().getImage(imageURL);
                System.out.println("✅ Image loaded successfully.");
            }
        } catch (Exception e) {
            System.out.println("❌ Error loading image: " + e.getMessage());
        }

        // ✅ Load RTF Description
        try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream("resources/product-description.rtf")) {
            if (inputStream == null) {
                System.out.println("❌ ERROR: RTF file not found!");
                productDescription = "Product description file not found!";
            } else {
                RTFEditorKit rtfParser = new RTFEditorKit();
                Document doc = rtfParser.createDefaultDocument();
                // Reading starts at offset 0 of the new empty document; the try closes the stream.
                rtfParser.read(inputStream, doc, 0);
                productDescription = doc.getText(0, doc.getLength());
                System.out.println("✅ RTF file loaded successfully.");
            }
        } catch (Exception e) {
            System.out.println("❌ Error loading RTF file: " + e.getMessage());
            productDescription = "Failed to load product description.";
        }
    }

//draw the elemnets directly 
    @Override
    public void paint(Graphics g) {
        System.out.println("🎨 Painting Applet...");

        int imageX = 50;
        int imageY = 50;
        int textX = 50;
        // The text starts a fixed 550 pixels below the image top regardless of the image's real
        // height, so a taller image overlaps the text.
        int textY = imageY + 550; 

        // ✅ Draw the Product Image
        if (productImage != null) {
            // Passing the applet as observer makes it repaint as the asynchronously loaded pixels
            // arrive, so the first paint may show nothing.
            g.drawImage(productImage, imageX, imageY, this);
        } else {
            g.drawString("❌ Image not available", imageX, imageY);
        }

        // ✅ Draw the Product Description (Below the Image)
        g.setFont(g.getFont().deriveFont(14f));
        drawWrappedText(g, productDescription, textX, textY, 400);
    }


    private void drawWrappedText(Graphics g, String text, int x, int y, int maxWidth) {
        // Splitting on single spaces keeps RTF line breaks inside words, and drawString does not
        // break on them, so paragraph breaks are lost.
        String[] words = text.split(" ");
        StringBuilder line = new StringBuilder();
        int lineHeight = g.getFontMetrics().getHeight();

        for (String word : words) { //check if the line is too long,then move to the next line
            // The test width includes the new word but not its trailing space; a single word wider
            // than maxWidth still gets its own line, and when the first word is too wide an empty
            // line is drawn first.
            if (g.getFontMetrics().stringWidth(line + word) < maxWidth) {
                line.append(word).append(" ");
            } else {
                g.drawString(line.toString(), x, y);
                y += lineHeight;
                line = new StringBuilder(word).append(" ");
            }
        }
        g.drawString(line.toString(), x, y); // Draw the last line
    }
}
