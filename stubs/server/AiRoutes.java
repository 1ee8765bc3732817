/*
 * Part of the backend stand-in (see BackendServer): crop disease recognition from a photo.
 * Recognising a disease in a picture needs a model that no package here has, so /aishibing/image is a plain
 * stand-in for it: it compares the uploaded photo's mean colour with the colour each disease case in the store
 * shows (its "color") and answers the cases close enough, most alike first, or type 0 when none is.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.BackendServer.*;

class AiRoutes {
    /** The least likeness (in %) at which a case counts as recognised. */
    static final int MATCH = 80;

    static void register(BackendServer s) {
        s.route("/yonghu/aishibing/image", p -> {
            int[] rgb = meanColour(s.upload(p.get("image")));
            List<Map<String, Object>> found = new ArrayList<>();
            if (rgb != null) {
                for (Map<String, Object> c : s.table("shibing")) {
                    int alike = likeness(rgb, Integer.parseInt(str(c.get("color")).substring(1), 16));
                    if (alike >= MATCH) found.add(row("id", c.get("id"), "xiangsi", alike));
                }
            }
            found.sort((a, b) -> num(b.get("xiangsi")) - num(a.get("xiangsi")));
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> f : found) ids.add(str(f.get("id")));
            String key = String.join(",", ids);
            if (!found.isEmpty()) s.table("ai_results").add(row("ids", key, "image", p.get("image"), "found", found));
            return ok(row("type", found.isEmpty() ? 0 : 1, "ids", key));
        });
        s.route("/yonghu/aishibing/lists", p -> {
            List<Map<String, Object>> results = where(s.table("ai_results"), "ids", p.get("ids"));
            Map<String, Object> result = results.isEmpty() ? null : results.get(results.size() - 1); // the latest
            List<Map<String, Object>> shibing = new ArrayList<>();
            for (String id : list(p.get("ids"))) {
                Map<String, Object> c = find(s.table("shibing"), "id", id);
                if (c == null) continue;
                Object alike = "";
                if (result != null) for (Object f : (List<?>) result.get("found")) {
                    if (id.equals(str(((Map<?, ?>) f).get("id")))) alike = str(((Map<?, ?>) f).get("xiangsi"));
                }
                shibing.add(row("id", c.get("id"), "title", c.get("title"), "intro", c.get("intro"),
                        "xiangsi", alike, "image", c.get("image")));
            }
            return ok(row("shibing", shibing));
        });
        s.route("/yonghu/aishibing/detail", p -> {
            Map<String, Object> c = find(s.table("shibing"), "id", p.get("id"));
            if (c == null) return fail("病害不存在");
            return ok(row("shibing", row("title", c.get("title"), "intro", c.get("intro"), "image", c.get("image"),
                    "url", FILE_HOST + "/yonghu/aishibing/page/" + str(c.get("id")), "images", c.get("images"))));
        });
        s.page("/yonghu/aishibing/page/", path -> {
            Map<String, Object> c = find(s.table("shibing"), "id", path.substring(path.lastIndexOf('/') + 1));
            return c == null ? null : "<html><body><h3>" + str(c.get("title")) + "</h3><p>" + str(c.get("intro"))
                    + "</p><p>" + str(c.get("cure")) + "</p></body></html>";
        });
    }

    /** The photo's mean red, green and blue, or null when it is no picture. */
    private static int[] meanColour(byte[] photo) {
        try {
            BufferedImage img = photo == null ? null : ImageIO.read(new ByteArrayInputStream(photo));
            if (img == null) return null;
            long r = 0, g = 0, b = 0, n = (long) img.getWidth() * img.getHeight();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int c = img.getRGB(x, y);
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
            }
            return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (IOException e) {
            return null;
        }
    }

    /** 100 for the same colour, 0 for black against white. */
    private static int likeness(int[] rgb, int colour) {
        double dr = rgb[0] - ((colour >> 16) & 0xff), dg = rgb[1] - ((colour >> 8) & 0xff), db = rgb[2] - (colour & 0xff);
        return (int) Math.round(100 - Math.sqrt(dr * dr + dg * dg + db * db) * 100 / Math.sqrt(3 * 255 * 255));
    }
}
