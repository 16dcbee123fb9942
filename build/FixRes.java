import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites library (aar) res/ folders, in place, so that Debian's aapt v1 with the API 29
 * framework-res.apk accepts them. Usage: java FixRes.java framework-public.txt resDir...
 *
 * <ul>
 *   <li>drops folders qualified for an API level above the framework's (-v30 and up);
 *   <li>{@code <id name=x/>} (aapt2 shorthand) becomes {@code <item type="id" name=x/>};
 *   <li>{@code @id/x} in layouts becomes {@code @+id/x} (aapt2 accepts forward references);
 *   <li>{@code <dimen>30%</dimen>} becomes an {@code <item type="dimen" format="fraction">};
 *   <li>{@code <macro>} (aapt2) is removed and every {@code @macro/x} is replaced by its value;
 *   <li>{@code <attr name="android:x" format=..>} in a declare-styleable loses its format/children
 *       (aapt v1 treats it as a redefinition);
 *   <li>anything that names an android attr or resource missing from, or not public in, the
 *       framework (android:lStar, @android:color/system_*, ...) is removed: style items,
 *       styleable attrs, resource elements, and XML attributes in layouts/drawables.
 * </ul>
 */
public class FixRes {
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
  static final Pattern ANDROID_REF =
      Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static Set<String> publicRes = new HashSet<>(); // "attr/lStar", "color/white", ...
  static final Map<String, String> macros = new HashMap<>();
  static int frameworkApi = 29;
  static int removed;
  static int droppedDirs;

  public static void main(String[] args) throws Exception {
    publicRes = new HashSet<>(Files.readAllLines(Path.of(args[0])));
    List<File> xmlFiles = new ArrayList<>();
    for (int i = 1; i < args.length; i++) {
      File[] dirs = new File(args[i]).listFiles(File::isDirectory);
      if (dirs == null) continue;
      for (File dir : dirs) {
        Matcher m = API_QUALIFIER.matcher(dir.getName());
        if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) {
          deleteTree(dir.toPath());
          droppedDirs++;
          continue;
        }
        File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
        if (files != null) xmlFiles.addAll(List.of(files));
      }
    }
    DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    Map<File, Document> docs = new HashMap<>();
    for (File f : xmlFiles) {
      Document d = db.parse(f);
      docs.put(f, d);
      if (f.getParentFile().getName().startsWith("values")) collectMacros(d);
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    for (Map.Entry<File, Document> e : docs.entrySet()) {
      Document d = e.getValue();
      boolean values = e.getKey().getParentFile().getName().startsWith("values");
      if (fix(d.getDocumentElement(), values, 0)) {
        t.transform(new DOMSource(d), new StreamResult(e.getKey()));
      }
    }
    System.out.println("FixRes: " + xmlFiles.size() + " files kept, " + droppedDirs
        + " folders for API > " + frameworkApi + " dropped, " + macros.size() + " macros expanded, "
        + removed + " unsupported items removed");
  }

  static void log(Document d, String what) {
    removed++;
    System.out.println("FixRes: removed " + what + " from " + d.getDocumentURI());
  }

  static void collectMacros(Document d) {
    NodeList l = d.getDocumentElement().getChildNodes();
    for (int i = 0; i < l.getLength(); i++) {
      if (l.item(i) instanceof Element el && el.getTagName().equals("macro")) {
        macros.put(el.getAttribute("name"), el.getTextContent().trim());
      }
    }
  }

  /** Returns true if the tree changed. depth 0 = root element. */
  static boolean fix(Element el, boolean values, int depth) {
    boolean changed = false;
    // attribute values: expand macros, drop xml attributes naming unknown android things
    NamedNodeMap attrs = el.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue();
      String nv = expandMacros(v);
      if (!values && nv.startsWith("@id/")) nv = "@+id/" + nv.substring(4); // forward refs
      if (!nv.equals(v)) {
        a.setValue(nv);
        changed = true;
      }
      if (!values
          && ((a.getName().startsWith("android:") && !isPublic("attr", a.getName().substring(8)))
              || !refsKnown(nv))) {
        el.removeAttribute(a.getName());
        log(el.getOwnerDocument(), "attribute " + a.getName() + "=\"" + nv + "\"");
        changed = true;
      }
    }
    List<Node> children = new ArrayList<>();
    for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) children.add(n);
    for (Node n : children) {
      if (n.getNodeType() == Node.TEXT_NODE) {
        String v = n.getNodeValue();
        String nv = expandMacros(v);
        if (!nv.equals(v)) {
          n.setNodeValue(nv);
          changed = true;
        }
      } else if (n instanceof Element c) {
        if (values && depth == 0 && c.getTagName().equals("macro")) {
          el.removeChild(c);
          changed = true;
          continue;
        }
        if (values && c.getTagName().equals("id")) {
          Element item = c.getOwnerDocument().createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", c.getAttribute("name"));
          el.replaceChild(item, c);
          changed = true;
          continue;
        }
        if (values && c.getTagName().equals("dimen") && c.getTextContent().trim().endsWith("%")) {
          Element item = c.getOwnerDocument().createElement("item"); // aapt v1: no fraction dimens
          item.setAttribute("type", "dimen");
          item.setAttribute("format", "fraction");
          item.setAttribute("name", c.getAttribute("name"));
          item.setTextContent(c.getTextContent().trim());
          el.replaceChild(item, c);
          changed = true;
          continue;
        }
        if (values && unsupported(c, el)) {
          el.removeChild(c);
          log(c.getOwnerDocument(), "<" + c.getTagName() + " name=\"" + c.getAttribute("name") + "\">");
          changed = true;
          continue;
        }
        if (values && c.getTagName().equals("attr") && el.getTagName().equals("declare-styleable")
            && c.getAttribute("name").startsWith("android:")
            && (c.hasAttribute("format") || c.hasChildNodes())) {
          c.removeAttribute("format");
          while (c.getFirstChild() != null) c.removeChild(c.getFirstChild());
          changed = true;
        }
        changed |= fix(c, values, depth + 1);
      }
    }
    return changed;
  }

  /** values/: an element that names an android attr/resource aapt (API 29 framework) lacks. */
  static boolean unsupported(Element c, Element parent) {
    String name = c.getAttribute("name");
    if (name.startsWith("android:")) {
      String tag = c.getTagName();
      if ((tag.equals("item") && parent.getTagName().equals("style")) || tag.equals("attr")) {
        if (!isPublic("attr", name.substring(8))) return true;
      }
    }
    for (Node n = c.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) return false; // only judge leaf elements by their text
    }
    return !refsKnown(expandMacros(c.getTextContent()));
  }

  static boolean refsKnown(String s) {
    if (s == null || !s.contains("android:")) return true;
    Matcher m = ANDROID_REF.matcher(s);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!isPublic(type, m.group(2))) return false;
    }
    return true;
  }

  static boolean isPublic(String type, String name) {
    return publicRes.contains(type + "/" + name.replace('.', '_'))
        || publicRes.contains(type + "/" + name);
  }

  static String expandMacros(String s) {
    if (s == null || !s.contains("@macro/")) return s;
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static void deleteTree(Path p) throws Exception {
    try (Stream<Path> s = Files.walk(p)) {
      s.sorted((a, b) -> b.compareTo(a)).forEach(x -> x.toFile().delete());
    }
  }
}
