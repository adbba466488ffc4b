// Replacement for the app's own server, written from the app's callers: the pictures it serves that no
// user uploaded (captcha pictures, plain one-colour placeholders for sticker, gift and animation images).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    static byte[] png(int argb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return encode(img);
    }

    /** The code in dark digits on a light field. */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 160, 60);
        g.setColor(new Color(0x222222));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 36));
        g.drawString(code, 30, 44);
        g.dispose();
        return encode(img);
    }

    /** Accepted uploads are JPEG or PNG; anything else is refused as bad image data. */
    static boolean isImage(byte[] b) {
        return b != null && b.length > 4 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                || (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    static String type(byte[] b) {
        return (b[0] & 0xFF) == 0x89 ? "image/png" : "image/jpeg";
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
