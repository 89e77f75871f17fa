/*
 * Serves each requested image as a PNG filled with one colour whose hue comes from the name's
 * hash; the kind only picks the size.
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The images the data file names ({base}img/{kind}/{name}: covers, comic pages, banners): each a
 * plain placeholder of one colour, told apart by name, sized by kind.
 */
final class ImageArea implements StubServer.Area {

    @Override
    public void register(Routes r, Store store) {
        r.get("img/{kind}/{name}", req -> png(req.param("kind"), req.param("name")));
    }

    private static StubServer.Raw png(String kind, String name) throws IOException {
        int w = 720;
        int h = 300;
        if ("cover".equals(kind)) {
            w = 240;
            h = 320;
        } else if ("avatar".equals(kind)) {
            w = 120;
            h = 120;
        } else if ("page".equals(kind) || "splash".equals(kind)) {
            h = 1080;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw("image/png", out.toByteArray());
    }
}
