/*
 * Turns each AAR archive under the given target directory into plain inputs for a Java build and
 * for aapt. main extracts every entry of every archive, merges the embedded jars into one shared
 * classes directory through unjar, and passes each non-empty res directory to fixResources before
 * recording it. unjar keeps the first copy of any entry, so the sorted order of the archives
 * decides which duplicate survives. The two text files are written only after all archives are
 * processed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks every AAR in target/aars: its classes (classes.jar and libs/*.jar) into target/classes,
 * its resources into target/unpacked/NAME/res, rewritten where Debian's aapt 1 refuses them. Writes
 * target/aapt-res.txt (the -S arguments) and target/aapt-packages.txt (the --extra-packages list).
 */
public class Unpack {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        StringBuilder res = new StringBuilder();
        Set<String> packages = new TreeSet<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes the processing order, which decides which archive's copy of a
        // duplicate class wins in unjar.
        Arrays.sort(aars);
        for (File aar : aars) {
            // Each archive gets its own directory named after the file without ".aar", e.g.
            // foo.aar unpacks into unpacked/foo.
            Path dir = target.resolve("unpacked").resolve(aar.getName().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    Path out = dir.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        // REPLACE_EXISTING lets a repeated run overwrite files unpacked before.
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    // A jar is merged only after it has been written to disk, because unjar reads
                    // the copied file.
                    if (e.getName().equals("classes.jar")
                            || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) unjar(out, classes);
                }
            }
            Path resDir = dir.resolve("res");
            // An absent or empty res directory adds neither an -S argument nor a package.
            if (Files.isDirectory(resDir) && hasEntries(resDir)) {
                fixResources(resDir);
                res.append(" -S ").append(resDir.toAbsolutePath());
                // The manifest is expected whenever res has entries; if it is absent, readAllBytes
                // throws and the run stops.
                String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // Only the first package attribute is taken; the TreeSet drops duplicates.
                if (m.find()) packages.add(m.group(1));
            }
        }
        // trim removes the space before the first "-S", e.g. " -S /a -S /b" becomes "-S /a -S /b".
        Files.write(target.resolve("aapt-res.txt"), res.toString().trim().getBytes(StandardCharsets.UTF_8));
        // The sorted package names are joined with colons, e.g. "a.b:c.d"; with no packages the
        // file is empty.
        Files.write(target.resolve("aapt-packages.txt"), String.join(":", packages).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean hasEntries(Path dir) throws IOException {
        try (DirectoryStream<Path> s = Files.newDirectoryStream(dir)) {
            return s.iterator().hasNext();
        }
    }

    static void unjar(Path jar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                // Directories, module-info.class and META-INF entries are skipped, except service
                // files and .kotlin_module files.
                if (e.isDirectory() || name.endsWith("module-info.class")
                        || (name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")
                            && !name.endsWith(".kotlin_module"))) continue;
                Path out = classes.resolve(name);
                // First copy wins; without this check the Files.copy below, which has no replace
                // option, would throw on an existing file.
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out);
                }
            }
        }
    }

    /** aapt 1 refuses &lt;id name/&gt;, a format on a re-declared android: attr and forward @id/ references. */
    static void fixResources(Path resDir) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(resDir)) {
            for (Path sub : dirs) {
                String kind = sub.getFileName().toString();
                // Only values* and layout* directories, qualified ones such as values-v21
                // included, are rewritten.
                if (!kind.startsWith("values") && !kind.startsWith("layout")) continue;
                try (DirectoryStream<Path> files = Files.newDirectoryStream(sub, "*.xml")) {
                    for (Path file : files) {
                        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                        // In values, <id name="x"/> becomes <item type="id" name="x"/> and format
                        // is removed from android: attrs whichever side of name it stands; in
                        // layouts every "@id/ becomes "@+id/, so the reference also declares the
                        // id.
                        String fixed = kind.startsWith("values")
                                ? text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                                : text.replace("\"@id/", "\"@+id/");
                        // A file is rewritten only when a replacement changed it.
                        if (!fixed.equals(text)) Files.write(file, fixed.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }
}
