/*
 * Builds what the compile needs from the project's AARs: their classes on the class path, resource
 * folders that aapt v1 accepts, and the R classes plus resource table that aapt makes from all
 * resources together. main reads the two AAR lists, passes each main AAR through jetify, unpack
 * and rewriteResources, and collects the packages that need an R class. It then builds and runs
 * one aapt command and writes the Robolectric config. jetify, unpack and rewriteResources each
 * skip work whose output or marker file already exists, so later runs mostly redo aapt and the
 * config. rewriteResources edits text with regular expressions, except files using the aapt
 * namespace, which extractInlineResources parses as DOM and serialize writes back.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The part of an Android build that Maven lacks, run before the compile:
 * puts the classes of each AAR on the class path (target/classes, or target/test-classes for
 * test-only AARs), rewrites the AARs' resources so that Debian's aapt v1 links them, then runs
 * aapt once over the app's and the libraries' resources. That makes the R classes
 * (target/generated-sources/r), the resource table target/resources.ap_ and the
 * test_config.properties through which Robolectric finds both. AARs from outside AndroidX go
 * through Jetifier first, as in an Android build, since some were built against the support library.
 *
 * Usage: java buildtools/AndroidResources.java &lt;project dir&gt; [&lt;target dir&gt;]
 */
public class AndroidResources {

    /**
     * Passed to aapt with -I: the framework resources that android: references resolve against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Namespace of inline aapt:attr elements; any non-values XML file containing this URI goes
     * through extractInlineResources.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Declared on each extracted resource root so that its android: attributes keep their
     * namespace.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        // args[0] is required; the target directory defaults to <project>/target.
        Path base = Path.of(args[0]);
        Path target = args.length > 1 ? Path.of(args[1]) : base.resolve("target");
        // Both list files must exist; an empty file stands for no AARs.
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("test-aars.txt")));
        // An AAR on both lists is handled only as a main AAR, so its classes go to target/classes
        // and are not extracted a second time into test-classes.
        testAars.removeAll(aars);

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : aars) {
            // The jetified copy keeps the AAR's file name, so dir is target/aar/<name without
            // .aar> either way, and the rewritten res lands in target/aar-res/<that name>/res.
            Path dir = unpack(jetify(aar, target), target, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                resDirs.add(rewriteResources(res, target.resolve("aar-res").resolve(dir.getFileName())));
            }
            // Only libraries with a non-empty R.txt get an R class of their own; the package comes
            // from the unpacked manifest's package attribute.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }
        // Test-only AARs are neither jetified nor scanned for resources; only their classes are
        // used.
        for (Path aar : testAars) {
            unpack(aar, target, target.resolve("test-classes"));
        }
        Path stubRes = base.resolve("stubs/res");
        if (Files.isDirectory(stubRes)) {
            // The one library R name that the code takes from a library that no registry serves.
            packages.add("com.just.agentweb.filechooser");
        }

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J, --auto-add-overlay lets a later -S
        // folder add resources that earlier ones lack, and -F writes the compiled table
        // Robolectric loads.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Folders follow the app's own res in this order: stubs, then libraries in aars.txt order;
        // aapt takes the first match from the left, so an app resource wins over a library one of
        // the same name.
        if (Files.isDirectory(stubRes)) {
            cmd.addAll(List.of("-S", stubRes.toString()));
        }
        for (Path res : resDirs) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        // The app's own package is kept out of the extra list; the rest are joined with colons,
        // e.g. packages a.b and c.d give "a.b:c.d", and each gets an R class with the same ids.
        packages.remove("com.jalbetec.android");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to this console; a non-zero exit stops the build here,
        // before the compile meets missing or stale R classes.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Rewritten on every run with absolute paths built from base and target, so tests always
        // point at the latest aapt output.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.jalbetec.android\n");
    }

    static List<Path> readList(Path file) throws IOException {
        // Whitespace and a trailing newline are trimmed before splitting.
        String text = Files.readString(file).trim();
        if (text.isEmpty()) {
            return List.of();
        }
        // Splits on the platform path separator, ':' on Unix, so "x/a.aar:x/b.aar" gives two
        // paths.
        return Arrays.stream(text.split(java.io.File.pathSeparator)).map(Path::of)
                .collect(Collectors.toList());
    }

    /** A copy of the AAR with support-library references rewritten to AndroidX. */
    static Path jetify(Path aar, Path target) throws IOException {
        // Paths with an androidx or material group folder are taken as already using AndroidX and
        // returned unchanged.
        if (aar.toString().contains("/androidx/") || aar.toString().contains("/com/google/android/material/")) {
            return aar;
        }
        // The jetified copy is keyed by file name only and reused while it exists, so later runs
        // skip Jetifier.
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        if (!Files.exists(out)) {
            Files.createDirectories(out.getParent());
            // Jetifier's defaults: not reversed, no support-library rewrite, fall back for unknown
            // types, no ambiguous packages, keep signatures, no data binding, keep timestamps.
            Processor processor = Processor.Companion.createProcessor4(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                    TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            processor.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        }
        return out;
    }

    /** Unzips an AAR once, and the classes of its jars into {@code classes}. */
    static Path unpack(Path aar, Path target, Path classes) throws IOException {
        // e.g. core-1.9.0.aar unpacks to target/aar/core-1.9.0.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // Two markers are checked so that deleting only the classes folder still brings back the
        // jar classes, even though the AAR folder is intact.
        if (Files.exists(stamp) && Files.exists(classes.resolve(".aar-" + name))) {
            return dir;
        }
        Files.createDirectories(dir);
        // Every file entry is copied into dir, so R.txt, the manifest and res are there for main
        // to read.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) {
                    continue;
                }
                // On a ZipInputStream this reads only the current entry; the bytes are kept so a
                // jar can be unzipped from memory without a temporary file.
                byte[] bytes = zip.readAllBytes();
                write(dir.resolve(e.getName()), bytes);
                // Only classes.jar and jars directly under libs/ are merged into the classes
                // folder.
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                    unzipClasses(new ByteArrayInputStream(bytes), classes);
                }
            }
        }
        // Markers are written last, after every entry, so an unpack cut short runs again next
        // time; createDirectories covers an AAR without any jar.
        Files.createDirectories(classes);
        Files.writeString(classes.resolve(".aar-" + name), "");
        Files.writeString(stamp, "");
        return dir;
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // META-INF is skipped because all jars share one classes folder and their
                // manifests would overwrite one another; for other duplicate paths the later jar's
                // file wins.
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) {
                    write(classes.resolve(e.getName()), zip.readAllBytes());
                }
            }
        }
    }

    static void write(Path file, byte[] bytes) throws IOException {
        // Creates missing parent folders; an existing file is replaced.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." in the raw text, e.g. package="androidx.core" gives
        // androidx.core; returns null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches qualifiers -v30 to -v99, e.g. values-v31 or drawable-night-v33 but not -v21; folders
     * that match are left out entirely.
     */
    static final Pattern HIGH_API = Pattern.compile("-v(3\\d|[4-9]\\d)\\b");
    /**
     * Captures the name and text of a one-line macro that has no child elements.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * A dimen whose text ends in %, e.g. <dimen name="w">50%</dimen>, which is turned into a
     * fraction item.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    /**
     * Finds a format before or after an android: attr name, e.g. <attr name="android:textColor"
     * format="color"/> becomes <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr (?:format=\"[^\"]*\" )?(name=\"android:[^\"]+\")(?: format=\"[^\"]*\")?");

    /**
     * Copies a library's res folder with the rewrites aapt v1 needs: no -v30+ folders, ids
     * declared as items, no formats on re-declared android: attributes, macros expanded,
     * percent dimens as fractions, android:lStar (newer than aapt's framework) replaced by an
     * attribute of the same R name, "@id/" as "@+id/" outside values, and inline aapt:attr
     * resources moved to files of their own.
     */
    static Path rewriteResources(Path res, Path out) throws Exception {
        Path copy = out.resolve("res");
        // Cached by the .done marker written at the end; a run cut short rewrites every file.
        if (Files.exists(out.resolve(".done"))) {
            return copy;
        }
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) {
            files = walk.filter(Files::isRegularFile)
                    .filter(p -> !HIGH_API.matcher(p.getParent().getFileName().toString()).find())
                    .collect(Collectors.toList());
        }
        Set<String> fractions = new LinkedHashSet<>();
        // A first pass over all values files, so a macro or percent dimen declared in one file is
        // known when another file refers to it.
        for (Path f : files) {
            if (isValues(f)) {
                String text = Files.readString(f);
                Matcher m = MACRO.matcher(text);
                while (m.find()) {
                    macros.put(m.group(1), m.group(2));
                }
                m = PERCENT_DIMEN.matcher(text);
                while (m.find()) {
                    fractions.add(m.group(1));
                }
            }
        }
        for (Path f : files) {
            Path dest = copy.resolve(res.relativize(f).toString());
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) {
                write(dest, Files.readAllBytes(f));
                continue;
            }
            String text = Files.readString(f);
            // A reference is replaced only when followed by a quote or '<', so the name must match
            // to its end: with macro m set to @string/x, android:text="@macro/m" becomes
            // android:text="@string/x" while @macro/m2 stays.
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                text = text.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                        .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
            }
            // References to percent dimens are pointed at the fraction type that their definitions
            // become below.
            for (String fraction : fractions) {
                text = text.replace("@dimen/" + fraction + "<", "@fraction/" + fraction + "<")
                        .replace("@dimen/" + fraction + "\"", "@fraction/" + fraction + "\"");
            }
            if (isValues(f)) {
                // Definitions are dropped only after references in this same file were expanded
                // above.
                text = MACRO.matcher(text).replaceAll("");
                // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("<attr $1");
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"fraction\">$2</item>");
                // The renamed attribute needs its own declaration, added before the closing
                // resources tag; in a styleable S both names yield R.styleable.S_android_lStar.
                if (text.contains("<attr name=\"android:lStar\"/>")) {
                    text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>")
                            .replace("</resources>", "<attr name=\"android_lStar\" format=\"float\"/>\n</resources>");
                }
                write(dest, text.getBytes(StandardCharsets.UTF_8));
            } else {
                // The + form declares an id when no other file does, so references to ids from
                // other libraries still resolve; android:lStar attributes are cut out together
                // with the whitespace before them.
                text = text.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // Only files mentioning the aapt namespace are parsed as DOM; all others stay as
                // text.
                if (text.contains(AAPT_NS)) {
                    extractInlineResources(text, dest);
                } else {
                    write(dest, text.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        Files.writeString(out.resolve(".done"), "");
        return copy;
    }

    static boolean isValues(Path f) {
        // True for values and each qualified variant such as values-night or values-v21.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    /** Moves each aapt:attr child into its own file and points the attribute at it. */
    static void extractInlineResources(String text, Path dest) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed for getElementsByTagNameNS and getLocalName to see namespaces.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // The NodeList is live: removing an aapt:attr below shortens it, which is why the loop
        // always takes item 0 until none is left.
        NodeList inline = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        String baseName = dest.getFileName().toString().replaceFirst("\\.xml$", "");
        String folder = dest.getParent().getFileName().toString();
        // Qualifiers are carried over from the source folder, e.g. drawable-v21 gives -v21 and
        // plain drawable gives none.
        String qualifiers = folder.indexOf('-') < 0 ? "" : folder.substring(folder.indexOf('-'));
        int n = 0;
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(0);
            Element child = firstElement(attr);
            // Animator roots go to an animator folder, every other root to drawable.
            String type = child.getLocalName().matches("objectAnimator|set|animator")
                    ? "animator" : "drawable";
            // Names are the source file name plus a counter, e.g. avd.xml yields avd__0, avd__1.
            String name = baseName + "__" + n++;
            Document part = factory.newDocumentBuilder().newDocument();
            Element copy = (Element) part.importNode(child, true);
            // The android namespace declaration sat on the original root, which is not copied, so
            // the extracted root declares it itself.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            part.appendChild(copy);
            // Lands beside the source's type folder, e.g. res/drawable-v21/avd.xml puts avd__0.xml
            // into res/drawable-v21.
            Path file = dest.getParent().getParent().resolve(type + qualifiers).resolve(name + ".xml");
            write(file, serialize(part));
            Element owner = (Element) attr.getParentNode();
            // The aapt:attr name becomes an attribute of its parent, e.g. name="android:drawable"
            // gives android:drawable="@drawable/avd__0".
            owner.setAttribute(attr.getAttribute("name"), "@" + type + "/" + name);
            owner.removeChild(attr);
        }
        // The source file is written last, without its inline children.
        write(dest, serialize(doc));
    }

    static Element firstElement(Node node) {
        // Whitespace text nodes inside aapt:attr are skipped.
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) {
                return (Element) c;
            }
        }
        throw new IllegalStateException("empty aapt:attr");
    }

    static byte[] serialize(Document doc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An identity transformer with default settings, so the output starts with an XML
        // declaration.
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }
}
