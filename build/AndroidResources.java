/*
 * Prepares Android resources and R classes for a plain Maven build. main unpacks the library AARs
 * only when their stamp of names and sizes has changed, and rewrites library values files
 * (fixValues) while unpacking. It then gathers every id named in resource XML into a generated
 * values file and runs aapt once over the app folder, that file and the library folders. aapt
 * produces resources.ap_, the app's R and one combined R.txt. Each library's R is rebuilt from the
 * lines of that combined R.txt that the library's own R.txt names, so library code compiles
 * against the app's final ids.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources. It unpacks the AARs that
 * copy-dependencies put in target/aars/{main,test} (classes to target/classes or target/test-classes,
 * res/ to target/aar-res), rewrites the library values that Debian's aapt1 can't read, runs aapt on
 * src/main/res and the libraries' res, writes each library package's R from its R.txt with the app's
 * final ids, and writes Robolectric's test_config.properties.
 * Arguments: the project's base folder and the build folder (default base/target).
 */
public class AndroidResources {
    /**
     * A library whose manifest declares this same package gets no separate R, since aapt's -J
     * output already is that class; the test config also names it as the custom package.
     */
    static final String APP_PACKAGE = "com.gartetia.android";
    /**
     * Passed to aapt with -I so android: references in app and library resources resolve against
     * the framework.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is required; with no arguments this throws before anything is created.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // Both lists are sorted by file name, which fixes the stamp text and the order in which
        // later archives overwrite earlier classes.
        List<Path> mainAars = list(target.resolve("aars/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR found under both main and test (same file name) is handled only as a main
        // library, so its classes go to target/classes alone.
        List<Path> testAars = list(target.resolve("aars/test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        // One "name:size" line per AAR, main ones first, e.g. "core.aar:48213". Adding, removing
        // or resizing any archive changes the text and forces a full unpack.
        String stamp = Stream.concat(mainAars.stream(), testAars.stream())
                .map(p -> p.getFileName() + ":" + p.toFile().length()).collect(Collectors.joining("\n"));
        Path stampFile = aarRes.resolve("stamp");
        // The copy in classes must exist as well, so deleting target/classes alone also forces the
        // unpack that refills it.
        boolean unpacked = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve(".aar-stamp"));
        // Sorted by AAR name, which keeps the -S order and the R merge order stable between runs.
        Map<String, String> libPackages = new TreeMap<>(); // aar name -> package
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            if (!unpacked) unpackAar(aar, classes, aarRes.resolve(name));
            // Read even when unpacking is skipped, from the manifest an earlier run left. An AAR
            // with no manifest or no package attribute gets no R, and its res is never given to
            // aapt.
            String pkg = manifestPackage(aarRes.resolve(name).resolve("AndroidManifest.xml"));
            if (pkg != null) libPackages.put(name, pkg);
        }
        for (Path aar : testAars) {
            // Test AARs contribute only classes; their res goes to aar-test and is not passed to
            // aapt.
            if (!unpacked) unpackAar(aar, testClasses, target.resolve("aar-test/" + aar.getFileName()));
        }
        // Stamps are written only after every archive is unpacked, so a run that fails midway
        // repeats the unpack next time.
        if (!unpacked) {
            Files.writeString(stampFile, stamp);
            Files.writeString(classes.resolve(".aar-stamp"), stamp);
        }

        // ids that any res XML names, declared up front for aapt1's forward references
        List<Path> resDirs = new ArrayList<>();
        // The app folder comes first in resDirs; the aapt command puts it ahead of the generated
        // ids.
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (String name : libPackages.keySet()) {
            Path r = aarRes.resolve(name).resolve("res");
            if (Files.isDirectory(r)) resDirs.add(r);
        }
        // A TreeSet declares an id used in several files once, in sorted order.
        Set<String> ids = new TreeSet<>();
        // Matches both uses and declarations, e.g. "@+id/txt_title" and "@id/txt_title" both give
        // txt_title; values XML is scanned too.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path dir : resDirs) {
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = idRef.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idsRes = target.resolve("generated-res/ids");
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Names are limited to letters, digits, '_' and '.' by the pattern, so they need no XML
        // escaping, e.g. <item type="id" name="txt_title"/>.
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), idXml.append("</resources>\n").toString());

        Path rSrc = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(rSrc);
        Files.createDirectories(symbols);
        // -m writes R.java into package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        // Order matters: aapt gives the leftmost -S folder precedence on duplicates, so app
        // resources override the generated ids and the library ones.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        cmd.addAll(List.of("-S", idsRes.toString()));
        // The app folder is already first, so it is skipped here.
        for (Path dir : resDirs) if (!dir.equals(appRes)) cmd.addAll(List.of("-S", dir.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // The symbols folder receives R.txt, the source for every library R below; resources.ap_
        // is what the test config points at.
        cmd.addAll(List.of("--output-text-symbols", symbols.toString(), "-J", rSrc.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build before
        // any R or config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Keyed "type name", e.g. "id txt_title" maps to the whole line "int id txt_title
        // 0x7f0a0001".
        Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
        Map<String, Map<String, List<String>>> byPackage = new TreeMap<>();
        for (Map.Entry<String, String> lib : libPackages.entrySet()) {
            if (lib.getValue().equals(APP_PACKAGE)) continue;
            Path rTxt = aarRes.resolve(lib.getKey()).resolve("R.txt");
            // An AAR without R.txt gets no R class.
            if (!Files.exists(rTxt)) continue;
            // AARs declaring the same package share one R; the contains check drops repeated
            // lines.
            Map<String, List<String>> types = byPackage.computeIfAbsent(lib.getValue(), k -> new TreeMap<>());
            for (String key : readSymbols(rTxt).keySet()) {
                String line = appSymbols.get(key);
                // Symbols a library lists that the app's table lacks are left out of that
                // library's R.
                if (line == null) continue;
                // The type is the key up to its first space, e.g. "styleable Foo_bar" gives
                // "styleable".
                String type = key.substring(0, key.indexOf(' '));
                List<String> lines = types.computeIfAbsent(type, k -> new ArrayList<>());
                if (!lines.contains(line)) lines.add(line);
            }
        }
        for (Map.Entry<String, Map<String, List<String>>> pkg : byPackage.entrySet()) {
            StringBuilder java = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> type : pkg.getValue().entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String line : type.getValue()) java.append(toJava(line));
                java.append("  }\n");
            }
            // e.g. package androidx.core is written to generated-sources/r/androidx/core/R.java.
            Path out = rSrc.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n").toString());
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are absolute, so the file works only for this checkout.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list and so contributes nothing to the stamp.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackAar(Path aar, Path classesDir, Path resOut) throws Exception {
        Files.createDirectories(resOut);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(in, classesDir);
                    }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = resOut.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    // Covers every qualified values folder, e.g. res/values-v21/values.xml, and
                    // runs on the copy just written.
                    if (n.startsWith("res/values") && n.endsWith(".xml")) fixValues(out);
                }
            }
        }
    }

    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        // The stream is not closed here, since closing it would close the caller's entry stream,
        // which the caller's try already handles.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors and jar signature and manifest files are skipped; other META-INF
            // entries are copied like classes.
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                    || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("MANIFEST.MF"))) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies only the current entry's bytes, since a ZipInputStream reads to the end of
            // one entry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A text match, not an XML parse: the first package="..." anywhere wins, e.g.
        // package="androidx.core" gives androidx.core.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites what aapt1 can't read in a library's values XML. */
    static void fixValues(Path file) throws Exception {
        // The default factory is not namespace aware, so an attr name such as "android:textColor"
        // is read as that plain string.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        Element root = doc.getDocumentElement();
        // <id name="x"/> becomes <item type="id" name="x"/>. children returns a copy, so replacing
        // nodes during the loop is allowed.
        for (Element id : children(root, "id")) {
            Element item = doc.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", id.getAttribute("name"));
            root.replaceChild(item, id);
        }
        // Within each declare-styleable, a repeated attr name keeps only its first entry. An
        // android: attr loses its format and its enum or flag children, leaving just a reference
        // to the framework attribute.
        for (Element styleable : children(root, "declare-styleable")) {
            Set<String> seen = new HashSet<>();
            for (Element attr : children(styleable, "attr")) {
                String name = attr.getAttribute("name");
                if (!seen.add(name)) {
                    styleable.removeChild(attr);
                } else if (name.startsWith("android:")) {
                    attr.removeAttribute("format");
                    while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                }
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // Writes the edited DOM back over the same file.
        t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }

    /**
     * Only direct children are collected, into a new list that stays valid when the caller removes
     * or replaces them.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) out.add((Element) n);
        }
        return out;
    }

    /** R.txt lines keyed by "type name". */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // Keeps file order; a repeated key keeps its first position but takes the later line.
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Limit 4 keeps array values whole: "int[] styleable Foo { 0x7f040001, 0x7f040002 }"
            // gives key "styleable Foo" and the value "{ 0x7f040001, 0x7f040002 }". Blank or short
            // lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            out.put(parts[1] + " " + parts[2], line);
        }
        return out;
    }

    static String toJava(String line) {
        String[] parts = line.split(" ", 4);
        // "int id txt_title 0x7f0a0001" becomes "public static final int txt_title = 0x7f0a0001;";
        // an int[] line's braced value is already a valid array initializer.
        return "    public static " + (parts[0].equals("int[]") ? "final int[] " : "final int ") + parts[2] + " = "
                + parts[3] + ";\n";
    }
}
