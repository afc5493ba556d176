// Part of the e-paper stand-in server (EPaperStandInServer): writes one edition into its data
// folder from input (id, definition id, date, pages, articles per page, store product): a one-page
// PDF, an article zip (index.html and "<article id>.json" with title and description per box) and
// a thumbnail per page, the common zip and a preview image, in the layout the server reads.
// Run: java standin.epaper.EditionDataMaker dataFolder editionId editionDefId yyyy-MM-dd pages [productId price]
package standin.epaper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Writes fixed placeholder content for an edition. make writes the metadata, preview and common
 * zip, then calls page for each index from zero; page is public so one page can be rewritten
 * alone. main always passes two articles per page, and price is stored only when a product id is
 * given. File names use the zero-based page index, while the visible text uses one-based numbers.
 * The PDF builder records each object's offset as it appends. Offsets are counted in characters,
 * which match bytes because the result is encoded as US-ASCII.
 */
public final class EditionDataMaker {

  private EditionDataMaker() {
  }

  public static void main(String[] args) throws IOException {
    make(new File(args[0]), args[1], args[2], args[3], Integer.parseInt(args[4]), 2,
        args.length > 5 ? args[5] : null, args.length > 6 ? args[6] : null);
  }

  /** Writes the edition's folder under data and returns it. */
  public static File make(File data, String editionId, String editionDefId, String date, int pages,
      int articlesPerPage, String productId, String price) throws IOException {
    System.setProperty("java.awt.headless", "true");
    File folder = new File(data, editionId);
    folder.mkdirs();
    JsonObject edition = new JsonObject();
    edition.addProperty("editionDefId", editionDefId);
    edition.addProperty("publicationDate", date);
    if (productId != null) {
      edition.addProperty("productId", productId);
      edition.addProperty("price", price);
    }
    write(new File(folder, "edition.json"), edition.toString());
    image(new File(folder, "preview.png"), 60, 80);
    zip(new File(folder, "common.zip"), new String[] {"style.css"}, new String[] {"body{font-family:serif}"});
    for (int i = 0; i < pages; i++) {
      page(folder, editionId, i, articlesPerPage);
    }
    return folder;
  }

  /** (Re)writes page i of the edition: PDF, article zip, thumbnail and boxes. */
  public static void page(File folder, String editionId, int i, int articles) throws IOException {
    write(new File(folder, "page" + i + ".pdf"), pdf(editionId + " page " + (i + 1)));
    image(new File(folder, "thumb" + i + ".png"), 15, 20);
    JsonArray boxes = new JsonArray();
    String[] names = new String[articles + 1];
    String[] contents = new String[articles + 1];
    names[0] = "index.html";
    contents[0] = "<html><body><h1>" + editionId + " page " + (i + 1) + "</h1></body></html>";
    for (int a = 0; a < articles; a++) {
      String id = editionId + "_" + i + "_" + a;
      JsonObject box = new JsonObject();
      box.addProperty("id", id);
      box.addProperty("x", 10);
      box.addProperty("y", 10 + a * 100);
      box.addProperty("width", 180);
      box.addProperty("height", 90);
      boxes.add(box);
      JsonObject article = new JsonObject();
      article.addProperty("title", "Article " + (a + 1) + " of page " + (i + 1));
      article.addProperty("description", "Text of article " + (a + 1) + ".");
      names[a + 1] = id + ".json";
      contents[a + 1] = article.toString();
    }
    zip(new File(folder, "page" + i + ".zip"), names, contents);
    JsonObject page = new JsonObject();
    page.addProperty("department", i == 0 ? "Front" : "News");
    page.add("boxes", boxes);
    write(new File(folder, "page" + i + ".json"), page.toString());
  }

  /** A one-page PDF showing the text. */
  static byte[] pdf(String text) {
    String stream = "BT /F1 12 Tf 20 260 Td (" + text + ") Tj ET";
    String[] objects = {
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 280] /Contents 4 0 R"
            + " /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    int[] offsets = new int[objects.length];
    for (int i = 0; i < objects.length; i++) {
      offsets[i] = pdf.length();
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
    pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(xref).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.US_ASCII);
  }

  private static void image(File file, int width, int height) throws IOException {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.DARK_GRAY);
    g.drawRect(0, 0, width - 1, height - 1);
    g.drawLine(3, height / 3, width - 4, height / 3);
    g.dispose();
    ImageIO.write(image, "png", file);
  }

  private static void zip(File file, String[] names, String[] contents) throws IOException {
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      for (int i = 0; i < names.length; i++) {
        zip.putNextEntry(new ZipEntry(names[i]));
        zip.write(contents[i].getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
      }
    }
  }

  private static void write(File file, String text) throws IOException {
    write(file, text.getBytes(StandardCharsets.UTF_8));
  }

  private static void write(File file, byte[] bytes) throws IOException {
    Files.write(file.toPath(), bytes);
  }
}
