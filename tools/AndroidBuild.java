// The Android part of the Maven build, run by exec-maven-plugin in generate-sources as
// `java tools/AndroidBuild.java key=value ...` (JDK source-file mode, no dependencies).
// It puts the AARs' classes on the class path, builds the resources with Debian's aapt2 into
// target/android/resources.ap_ with R for the app and for every library package, and writes
// Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns Maven-layout folders of AAR files into plain class folders, one linked resource package
 * and R sources, with every setting read from the shared arg map that main fills from its
 * arguments before any helper runs. main runs a fixed sequence: it extracts jars, orders the main
 * libraries by their POM dependencies, collects macros from all of them before rewriting any XML,
 * copies each library's res/ folder, compiles every folder in parallel and links them with the
 * app's own res last. It then rebuilds one R class per library package from the link's symbol
 * table. The res, flat and R output directories are deleted and recreated on each run; the class
 * folders are not.
 */
public class AndroidBuild {
    /**
     * Holds the key=value arguments; a missing key gives null, and Path.of then throws a
     * NullPointerException.
     */
    static Map<String, String> arg = new HashMap<>();

    /**
     * key identifies a library regardless of version, both for main/test deduplication and for POM
     * dependency matching; dirName names its extracted res folder.
     */
    record Aar(String group, String artifact, String version, Path file) {
        String key() { return group + ":" + artifact; }
        String dirName() { return group + "_" + artifact; }
    }

    public static void main(String[] args) throws Exception {
        long start = System.currentTimeMillis();
        for (String a : args) {
            // Splits at the first '=', so a value may itself contain '='; an argument with no '='
            // gives i = -1 and substring throws.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Path.of(arg.get("work"));
        List<Aar> main = findAars(Path.of(arg.get("aarMain")));
        Set<String> mainKeys = main.stream().map(Aar::key).collect(Collectors.toSet());
        // A test AAR whose group:artifact is already among the main ones is dropped whatever its
        // version, so each library is unpacked once.
        List<Aar> test = findAars(Path.of(arg.get("aarTest"))).stream()
                .filter(a -> !mainKeys.contains(a.key())).toList();

        for (Aar a : main) unzipClasses(a, Path.of(arg.get("classes")));
        for (Aar a : test) unzipClasses(a, Path.of(arg.get("testClasses")));

        // Only main libraries contribute resources; test libraries contribute classes alone.
        List<Aar> ordered = deepestFirst(main);
        Path resRoot = work.resolve("res");
        deleteTree(resRoot);
        Map<String, String> macros = new LinkedHashMap<>();
        // Every macro is gathered before any XML is rewritten, because a library may use a macro
        // defined in another; putIfAbsent keeps the definition from the earliest library in
        // dependency order.
        for (Aar a : ordered) collectMacros(a, macros);
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<String>> libSymbols = new TreeMap<>();
        for (Aar a : ordered) {
            try (ZipFile z = new ZipFile(a.file().toFile())) {
                Path out = resRoot.resolve(a.dirName());
                boolean any = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    // substring(4) strips the res/ prefix, so res/layout/a.xml is written to
                    // out/layout/a.xml.
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    byte[] data = z.getInputStream(e).readAllBytes();
                    if (e.getName().endsWith(".xml")) data = expandMacros(new String(data, StandardCharsets.UTF_8), macros, a).getBytes(StandardCharsets.UTF_8);
                    Path p = out.resolve(e.getName().substring(4));
                    Files.createDirectories(p.getParent());
                    Files.write(p, data);
                    any = true;
                }
                // A library with no res/ files adds no folder, so aapt2 is never asked to compile
                // an empty directory.
                if (any) resDirs.add(out);
                ZipEntry rtxt = z.getEntry("R.txt");
                String pkg = manifestPackage(z);
                // A library declaring the app's own package is skipped, since that R class comes
                // from the link's --java output; AARs sharing a package have their symbol lines
                // merged into one list.
                if (rtxt != null && pkg != null && !pkg.equals(arg.get("package"))) {
                    String text = new String(z.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8);
                    if (!text.isBlank()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(text.lines().toList());
                }
            }
        }
        Path appRes = Path.of(arg.get("res"));
        // The app's folder goes after every library folder, so in the link its resources come last
        // and win over same-named library resources.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);

        Path framework = frameworkApk(work);
        Path flat = work.resolve("flat");
        deleteTree(flat);
        Files.createDirectories(flat);
        // The returned zips are in the same order as resDirs, which fixes the order of the -R
        // flags below.
        List<Path> zips = compileAll(resDirs, flat);

        Path rOut = Path.of(arg.get("r"));
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> link = new ArrayList<>(List.of(aapt2(), "link", "-o", work.resolve("resources.ap_").toString(),
                "-I", framework.toString(), "--manifest", arg.get("manifest"), "--auto-add-overlay",
                "--no-version-vectors", "--java", rOut.toString(),
                "--output-text-symbols", work.resolve("R.txt").toString()));
        for (Path z : zips) { link.add("-R"); link.add(z.toString()); }
        Path assets = Path.of(arg.get("assets"));
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        // The command is written before running, so the file exists even when the link fails.
        Files.writeString(work.resolve("aapt2-command.txt"), String.join(" ", link) + "\n");
        run(link);

        // Uses the R.txt the link just wrote, which holds the final ids for every resource.
        int missing = writeLibraryR(libSymbols, work.resolve("R.txt"), rOut);
        writeTestConfig(work);
        // libSymbols.size() + 1 counts the library R classes plus the app's own.
        System.out.printf("AndroidBuild: %d AARs, %d res folders, %d R classes, %d macros, %d library symbols not in the table, %d ms%n",
                main.size() + test.size(), resDirs.size(), libSymbols.size() + 1, macros.size(), missing,
                System.currentTimeMillis() - start);
    }

    /**
     * Expects root/group/path/artifact/version/file.aar: root/a/b/lib/v/lib.aar gives group a.b,
     * artifact lib, version v. The relative path needs at least four names, else subpath throws;
     * sorting makes the order stable, and a missing root yields an empty list.
     */
    static List<Aar> findAars(Path root) throws IOException {
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().map(p -> {
                Path rel = root.relativize(p);
                int n = rel.getNameCount();
                String version = rel.getName(n - 2).toString();
                String artifact = rel.getName(n - 3).toString();
                String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
                return new Aar(group, artifact, version, p);
            }).toList();
        }
    }

    static void unzipClasses(Aar a, Path dest) throws IOException {
        try (ZipFile z = new ZipFile(a.file().toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Takes the AAR's main classes.jar and any jar bundled under libs/.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                    unzipJar(z.getInputStream(e), dest);
            }
        }
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifests and module descriptors are left out, since each jar has its own and
                // they would overwrite one another in the shared folder.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path p = dest.resolve(n);
                Files.createDirectories(p.getParent());
                // Files.copy reads only the current entry; REPLACE_EXISTING lets a later jar
                // overwrite a same-named class an earlier one wrote.
                Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The libraries ordered from their POMs: each library after the libraries it uses. */
    static List<Aar> deepestFirst(List<Aar> aars) throws IOException {
        Map<String, Aar> byKey = new LinkedHashMap<>();
        for (Aar a : aars) byKey.put(a.key(), a);
        Map<String, List<String>> uses = new HashMap<>();
        // A regex rather than an XML parser: it needs groupId directly followed by artifactId
        // inside <dependency>, and dependencies not among the given AARs are ignored.
        Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>", Pattern.DOTALL);
        for (Aar a : aars) {
            // The POM sits in the Maven repository layout under the repo argument; a missing POM
            // leaves the library with no edges.
            Path pom = Path.of(arg.get("repo"), a.group().split("\\.")).resolve(a.artifact()).resolve(a.version())
                    .resolve(a.artifact() + "-" + a.version() + ".pom");
            List<String> l = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = dep.matcher(Files.readString(pom));
                while (m.find()) if (byKey.containsKey(m.group(1).trim() + ":" + m.group(2).trim())) l.add(m.group(1).trim() + ":" + m.group(2).trim());
            }
            uses.put(a.key(), l);
        }
        List<Aar> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Depth-first post-order over keys in input order, so each library is appended after
        // everything it uses.
        for (String k : byKey.keySet()) visit(k, byKey, uses, seen, out);
        return out;
    }

    static void visit(String k, Map<String, Aar> byKey, Map<String, List<String>> uses, Set<String> seen, List<Aar> out) {
        // Marking a key on entry makes a dependency cycle stop instead of recursing forever;
        // within a cycle the first key reached ends up last.
        if (!seen.add(k)) return;
        for (String d : uses.get(k)) visit(d, byKey, uses, seen, out);
        out.add(byKey.get(k));
    }

    /**
     * Non-greedy body, so adjacent macro elements match separately; the trailing whitespace is
     * consumed so removing a definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void collectMacros(Aar a, Map<String, String> macros) throws IOException {
        try (ZipFile z = new ZipFile(a.file().toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Only XML files directly inside a values folder, qualified ones like values-v21
                // included, are scanned.
                if (!e.getName().matches("res/values[^/]*/[^/]+\\.xml")) continue;
                Matcher m = MACRO.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String xml, Map<String, String> macros, Aar a) {
        // Debian's aapt2 (an Android 10 build) crashes on any reference into android 14's drawable table;
        // the closure holds one (androidx.media's notification cancel button)
        xml = xml.replaceAll("@android:drawable/\\w+", "@null");
        // Files that never mention macro return here, after the drawable rewrite.
        if (!xml.contains("macro")) return xml;
        // Definitions are removed before substitution so aapt2 never sees macro elements; a
        // reference @macro/x whose macro holds @string/y becomes @string/y.
        xml = MACRO.matcher(xml).replaceAll("");
        Matcher m = MACRO_REF.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            // An unknown macro stops the build and names the library that used it.
            if (v == null) throw new IllegalStateException("unknown macro @macro/" + m.group(1) + " in " + a.key());
            // quoteReplacement makes any $ or \ in the macro value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String manifestPackage(ZipFile z) throws IOException {
        ZipEntry e = z.getEntry("AndroidManifest.xml");
        if (e == null) return null;
        // Takes the first package attribute in the manifest text; null when there is no manifest
        // or no such attribute.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** A zip of the framework's AndroidManifest.xml and resources.arsc, stored uncompressed, for aapt2's -I. */
    static Path frameworkApk(Path work) throws IOException {
        Path apk = work.resolve("framework.apk");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
                byte[] data = Files.readAllBytes(Path.of(arg.get("framework"), n));
                ZipEntry e = new ZipEntry(n);
                // A STORED entry must have its size and CRC set before putNextEntry, or
                // ZipOutputStream throws.
                e.setMethod(ZipEntry.STORED);
                e.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                e.setCrc(crc.getValue());
                out.putNextEntry(e);
                out.write(data);
                out.closeEntry();
            }
        }
        return apk;
    }

    static List<Path> compileAll(List<Path> resDirs, Path flat) throws Exception {
        // One thread per available processor; each job runs its own aapt2 process.
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        List<Future<Path>> jobs = new ArrayList<>();
        for (int i = 0; i < resDirs.size(); i++) {
            // Zero-padded indices, 000.zip, 001.zip, tie each output to its folder's position.
            Path dir = resDirs.get(i), zip = flat.resolve(String.format("%03d.zip", i));
            jobs.add(pool.submit(() -> {
                run(List.of(aapt2(), "compile", "--dir", dir.toString(), "-o", zip.toString()));
                return zip;
            }));
        }
        List<Path> out = new ArrayList<>();
        try {
            // Results are taken in submission order, not finishing order; the first failed job is
            // rethrown as an ExecutionException.
            for (Future<Path> f : jobs) out.add(f.get());
        } finally {
            // shutdown in finally lets the pool's threads end even after a failure, while already
            // queued jobs still run.
            pool.shutdown();
        }
        return out;
    }

    static String aapt2() {
        // Uses the first PATH entry holding an executable aapt2, searching /usr/bin alone when
        // PATH is unset.
        for (String d : System.getenv().getOrDefault("PATH", "/usr/bin").split(File.pathSeparator))
            if (Files.isExecutable(Path.of(d, "aapt2"))) return Path.of(d, "aapt2").toString();
        throw new IllegalStateException("aapt2 not found: apt-get install -y aapt");
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // block on a full pipe; output is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
        }
    }

    /** One R class a library package, with that library's symbols and the final ids of the link. */
    static int writeLibraryR(Map<String, List<String>> libSymbols, Path finalRTxt, Path rOut) throws IOException {
        Map<String, String> finalLines = new HashMap<>();
        for (String l : Files.readAllLines(finalRTxt)) {
            String[] p = l.split(" ", 4);
            // Lines look like int drawable icon 0x7f080001; the limit of four keeps a styleable
            // array's whole brace list as the last part, and the map key is type plus name.
            if (p.length == 4) finalLines.put(p[1] + " " + p[2], l);
        }
        int missing = 0;
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
            Map<String, TreeMap<String, String>> types = new TreeMap<>();
            for (String l : e.getValue()) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String fin = finalLines.get(p[1] + " " + p[2]);
                // A library symbol absent from the final table is counted and left out of the
                // class.
                if (fin == null) { missing++; continue; }
                String[] f = fin.split(" ", 4);
                // Rewraps a brace list, so { 0x7f01, 0x7f02 } becomes {0x7f01, 0x7f02}, a Java
                // array initializer; a plain id is kept as is.
                String value = f[3].startsWith("{") ? "{" + f[3].substring(1, f[3].length() - 1).trim() + "}" : f[3];
                // The Java type and id come from the final line, not the library's own line; the
                // TreeMap sorts fields by name and drops duplicates from merged libraries.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], "public static final " + f[0] + " " + p[2] + " = " + value + ";");
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> {
                sb.append("  public static final class ").append(type).append(" {\n");
                fields.values().forEach(f -> sb.append("    ").append(f).append('\n'));
                sb.append("  }\n");
            });
            sb.append("}\n");
            // The package name becomes the directory path, so a.b gives a/b/R.java under the R
            // output root.
            Path file = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb);
        }
        return missing;
    }

    static void writeTestConfig(Path work) throws IOException {
        // The properties file lands under the test class folder as the resource
        // com/android/tools/test_config.properties.
        Path p = Path.of(arg.get("testClasses"), "com", "android", "tools", "test_config.properties");
        Files.createDirectories(p.getParent());
        // Paths are made absolute so they resolve whatever the tests' working directory is.
        Files.writeString(p, "android_merged_manifest=" + Path.of(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + arg.get("package") + "\n");
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
