// Build helper, run by exec-maven-plugin in generate-sources as a single-file Java program:
//   java tools/AarRes.java <project dir> <framework-res.apk> <android-all jar>
// It unpacks the AARs that maven-dependency-plugin copied to target/aar (and target/aar-test), puts their classes on
// the class path, rewrites the AAPT2-only resource syntax that Debian's aapt v1 rejects (compile-time syntax only;
// each rewrite gives the value AAPT2 would give), builds a small stub of framework symbols newer than Debian's
// framework-res, runs `aapt package`, writes an R class per library package and the Robolectric test config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the dependency AARs and app resources into inputs for aapt v1 and for Robolectric tests,
 * using the three static paths below as shared state; main must set them before any other method
 * runs.
 */
public class AarRes {
    /**
     * base is the absolute project directory, target is its target folder and aapt is the scratch
     * folder target/aapt; unpackAar, copyNormalised and frameworkExt all resolve their output
     * paths against aapt.
     */
    static Path base, target, aapt;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path frameworkRes = Paths.get(args[1]);
        Path androidAll = Paths.get(args[2]);
        if (!Files.exists(frameworkRes)) {
            throw new IllegalStateException(frameworkRes + " is missing: apt-get install -y aapt android-framework-res");
        }
        target = base.resolve("target");
        aapt = target.resolve("aapt");
        // Clearing target/aapt first stops unpacked AARs, rewritten resources or an R.txt from an
        // earlier run with other dependencies from being passed to aapt again.
        deleteTree(aapt);
        Files.createDirectories(aapt);

        // resDirs collects the rewritten res folders of the main AARs in unpack order.
        // rTxtByPackage maps a manifest package to its R.txt, and the TreeMap makes R classes come
        // out in sorted package order. n numbers each AAR, so an AAR at n=3 unpacks to
        // aar/003-name.
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> rTxtByPackage = new TreeMap<>();
        Set<String> mainAars = new HashSet<>();
        int n = 0;
        for (Path aar : list(target.resolve("aar"))) {
            mainAars.add(aar.getFileName().toString());
            n = unpackAar(aar, n, target.resolve("classes"), resDirs, rTxtByPackage);
        }
        // A test AAR whose file name was already unpacked from target/aar is skipped, so its
        // classes go only to target/classes. Every other test AAR gets null collectors, so only
        // its classes are used and its res and R.txt are ignored.
        for (Path aar : list(target.resolve("aar-test"))) {
            if (mainAars.contains(aar.getFileName().toString())) continue;
            n = unpackAar(aar, n, target.resolve("test-classes"), null, null);
        }

        Path appRes = aapt.resolve("app-res");
        // The app's own res goes through the same rewrites and is passed as the first -S. In aapt
        // v1 the first directory that matches wins, so app resources override library ones.
        copyNormalised(base.resolve("src/main/res"), appRes);
        Path ext = frameworkExt(frameworkRes, androidAll);

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m with -J writes R.java under package folders in rOut. -F writes resources.ap_, which
        // the test config below points at. Both framework-res and the generated extension apk are
        // passed with -I, so references to newer framework symbols resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-I", ext.toString(), "-J", rOut.toString(),
                "-F", aapt.resolve("resources.ap_").toString(), "-S", appRes.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        // --output-text-symbols makes aapt write R.txt into target/aapt, and readSymbols reads
        // that file next.
        cmd.add("--output-text-symbols"); cmd.add(aapt.toString());
        Files.writeString(aapt.resolve("aapt-command.txt"), String.join(" ", cmd));
        run(cmd);

        // These are the ids in the built resources.ap_. Each library R takes its values from here
        // rather than from its own R.txt, whose numbers would not match the merged build.
        Map<String, String> finalSymbols = readSymbols(aapt.resolve("R.txt"));
        // A null path means this package gets every final symbol, since the loop below falls back
        // to finalSymbols.keySet().
        rTxtByPackage.put("com.google.android.exoplayer2", null); // used as ...exoplayer2.R.id.exo_controller
        for (Map.Entry<String, Path> e : rTxtByPackage.entrySet()) {
            // music.nd is the package set as android_custom_package in the test config; no R class
            // is written for it here.
            if (e.getKey().equals("music.nd")) continue;
            writeR(rOut, e.getKey(), e.getValue() == null ? finalSymbols.keySet() : readSymbols(e.getValue()).keySet(), finalSymbols);
        }

        // Robolectric looks for com/android/tools/test_config.properties on the test class path
        // and reads the merged assets, the resource apk, the custom package and the manifest from
        // these keys.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + aapt.resolve("resources.ap_") + "\n"
                + "android_custom_package=music.nd\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n");
    }

    /**
     * Returns n + 1 for the next AAR. classes.jar and every .jar under libs are unzipped into
     * classesOut, and a later jar overwrites the same entry from an earlier one. When resDirs is
     * null, the AAR's resources and R.txt are not read.
     */
    static int unpackAar(Path aar, int n, Path classesOut, List<Path> resDirs, Map<String, Path> rTxt) throws IOException {
        Path dir = aapt.resolve("aar/" + String.format("%03d", n) + "-" + aar.getFileName().toString().replace(".aar", ""));
        unzip(aar, dir);
        Files.createDirectories(classesOut);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs")));
        for (Path jar : jars) if (jar.toString().endsWith(".jar")) unzip(jar, classesOut);
        if (resDirs != null) {
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // putIfAbsent keeps the R.txt of the first AAR with a given package, in sorted
            // file-name order.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) rTxt.putIfAbsent(pkg, dir.resolve("R.txt"));
            // Only a res folder with at least one file becomes a -S directory. The n prefix keeps
            // the output folders unique and in unpack order.
            if (Files.isDirectory(dir.resolve("res")) && list(dir.resolve("res")).size() > 0) {
                Path out = aapt.resolve("aar-res/" + String.format("%03d", n) + "-" + pkg);
                copyNormalised(dir.resolve("res"), out);
                resDirs.add(out);
            }
        }
        return n + 1;
    }

    /**
     * Takes the first package="..." in the manifest text. It gives null when the manifest is
     * absent or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resource rewrites ----
    static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
    /**
     * Group 1 is the opening declare-styleable tag, group 2 its body and group 3 its closing tag,
     * matched lazily across lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)");
    /**
     * Group 1 is the attribute name. The match covers the leading whitespace and either a
     * self-closed attr or one up to its first </attr>, so dropping a duplicate also drops its
     * indentation.
     */
    static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");

    /**
     * Works in two passes. The first gathers macros from every values* XML, so a macro defined in
     * one file expands in any other. The second writes each file, rewriting only XML. A missing
     * src still yields an empty dst, so aapt gets a real directory.
     */
    static void copyNormalised(Path src, Path dst) throws IOException {
        if (!Files.isDirectory(src)) { Files.createDirectories(dst); return; }
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Sorting fixes the order, so when two files define the same macro name, the later file's
        // body wins in the map.
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            Path out = dst.resolve(src.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed because aapt v1 has no macro element.
            text = MACRO.matcher(text).replaceAll("");
            // Runs up to five rounds, so a macro whose body names another macro is expanded too;
            // the cap stops a cycle from looping forever. The lookahead keeps @macro/foo from
            // matching inside @macro/foo_bar.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) text = text.replaceAll("@macro/" + Pattern.quote(e.getKey()) + "(?![\\w.])", Matcher.quoteReplacement(e.getValue()));
            }
            if (values) {
                // Both <id name="x"/> and an empty <id> pair become <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from an attr that names an android: attribute, whether format comes
                // after the name (this line) or before it (next line).
                text = text.replaceAll("(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                text = text.replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\")", "$1$2");
                // A percentage dimen such as 50% becomes a typed item, for example <item name="x"
                // type="dimen">50%</item>.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                text = dedupeStyleableAttrs(text);
            } else {
                // Outside values folders, every "@id/x" becomes "@+id/x", so aapt v1 creates the
                // id wherever a file refers to it.
                text = text.replaceAll("\"@id/", "\"@+id/");
            }
            Files.writeString(out, text, StandardCharsets.UTF_8);
        }
    }

    /**
     * Keeps the first attr of each name inside each declare-styleable and drops later ones. For
     * example, with <attr name="a"/> and then <attr name="a" format="color"/>, only the first
     * stays. Each styleable has its own seen set, and text outside styleables is copied through
     * appendTail.
     */
    static String dedupeStyleableAttrs(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_IN_STYLEABLE.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- framework symbols newer than Debian's framework-res ----
    static Path frameworkExt(Path frameworkRes, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // For a line like "spec resource 0x01010000 android:attr/theme: ..." this gives
        // "attr/theme". A leading ^ and a -private suffix on the type are stripped.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:\\^?(\\w+?)(?:-private)?/(\\S+):");
        for (String line : runOutput(List.of("aapt", "dump", "resources", frameworkRes.toString()))) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        // The null parent loader makes android.R classes load only from the android-all jar. The
        // false argument to forName skips static initialisation.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "integer", "bool", "string", "id")) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> typeBytes = new HashMap<>();
                // Counts the type byte, the second byte of each id, so 0x01010003 counts under
                // 0x01. The most common byte is taken as the type's real block.
                for (java.lang.reflect.Field f : c.getFields()) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field f : c.getFields()) {
                    int id = f.getInt(null);
                    // staged symbols sit in other type blocks; aapt v1 cannot declare them
                    if (f.getType() != int.class || ((id >> 16) & 0xff) != typeByte || !known.add(type + "/" + f.getName())) continue;
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), id));
                    switch (type) {
                        case "attr": defs.append("  <attr name=\"" + f.getName() + "\"/>\n"); break;
                        case "color": defs.append("  <color name=\"" + f.getName() + "\">#ff000000</color>\n"); break;
                        case "dimen": defs.append("  <dimen name=\"" + f.getName() + "\">0dp</dimen>\n"); break;
                        case "integer": defs.append("  <integer name=\"" + f.getName() + "\">0</integer>\n"); break;
                        case "bool": defs.append("  <bool name=\"" + f.getName() + "\">false</bool>\n"); break;
                        case "string": defs.append("  <string name=\"" + f.getName() + "\">x</string>\n"); break;
                        default: defs.append("  <item type=\"id\" name=\"" + f.getName() + "\"/>\n");
                    }
                }
            }
        }
        Path dir = aapt.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
        Path apk = aapt.resolve("framework-ext.apk");
        // -x makes aapt build the package as the framework package, so the pinned 0x01 ids are
        // accepted.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", frameworkRes.toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- R classes for library packages ----
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.put(p[0] + " " + p[1] + " " + p[2], p[3]);
        }
        return m;
    }

    /**
     * A wanted key that is absent from finalSymbols is left out. Types sort through the TreeMap
     * into one nested class each, and an int[] value "{ 0x1 }" is written as new int[] { 0x1 }.
     */
    static void writeR(Path out, String pkg, Collection<String> wanted, Map<String, String> finalSymbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : wanted) {
            String value = finalSymbols.get(key);
            if (value == null) continue;
            String[] p = key.split(" ");
            types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    public static ")
                    .append(p[0].equals("int[]") ? "int[] " : "int ").append(p[2]).append(" = ")
                    .append(p[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = out.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    // ---- helpers ----
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dst) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries that normalise to a path outside dst are skipped. META-INF entries are
                // skipped too, so jar manifests and signatures are not copied into the class
                // folders.
                Path p = dst.resolve(e.getName()).normalize();
                if (!p.startsWith(dst) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent folders, so each folder is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd) throws Exception {
        List<String> out = runOutput(cmd);
        // On success, only output lines containing "error" or "ERROR" are printed; a failing exit
        // already throws in runOutput.
        for (String l : out) if (l.contains("error") || l.contains("ERROR")) System.err.println(l);
    }

    static List<String> runOutput(List<String> cmd) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so the process
        // cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) lines.add(l);
        }
        if (p.waitFor() != 0) {
            // Output is printed without the "ResourceType W" warning lines, and the message names
            // only the first two words, for example "failed: aapt package".
            lines.stream().filter(l -> !l.startsWith("ResourceType W")).forEach(System.err::println);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return lines;
    }
}
