#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR's classes.jar and libs/*.jar onto the class path (main AARs into
   target/classes, test AARs into target/test-classes) and keeps its res/ and R.txt.
2. Compiles src/main/res with the AARs' res by Debian's aapt into target/aapt/resources.ap_,
   writing R for com.ixvilix.docv.sdk and, from each AAR's R.txt, R for its package with the
   ids of the merged table. The app's committed R (com.ixvilix.docv.app) keeps its ids
   through res/values/public.xml.
3. Generates the javalite classes of src/main/proto with protoc.
4. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_package(manifest):
    m = re.search(r'package="([^"]+)"', manifest)
    return m.group(1) if m else None


def fix_values(text):
    # aapt v1 knows neither the <id name="x"/> shorthand nor android:lStar (API 31).
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    return text


def unpack_aars(kind, classes_dir):
    libs = []
    stamp_dir = os.path.join(T, "aar-unpacked", kind)
    for aar in sorted(glob.glob(os.path.join(T, "aars", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(stamp_dir, name)
        with zipfile.ZipFile(aar) as z:
            if not os.path.isdir(out):
                z.extractall(out)
                for jar in ["classes.jar"] + [n for n in z.namelist() if n.startswith("libs/") and n.endswith(".jar")]:
                    path = os.path.join(out, jar)
                    if os.path.exists(path):
                        with zipfile.ZipFile(path) as j:
                            for n in j.namelist():
                                if not n.startswith("META-INF/") or n.endswith(".kotlin_module") or "/services/" in n:
                                    j.extract(n, classes_dir)
                for f in glob.glob(os.path.join(out, "res", "**", "*.xml"), recursive=True):
                    text = open(f, encoding="utf-8").read()
                    fixed = fix_values(text)
                    if os.path.basename(f).startswith("color") or "/color" in f:
                        fixed = re.sub(r'\s+android:lStar="[^"]*"', "", fixed)
                    if fixed != text:
                        open(f, "w", encoding="utf-8").write(fixed)
        manifest = os.path.join(out, "AndroidManifest.xml")
        pkg = aar_package(open(manifest).read()) if os.path.exists(manifest) else None
        libs.append((name, pkg, out))
    return libs


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(gen, pkg, lib_symbols, merged):
    by_type = {}
    for (typ, name), (jtype, value) in lib_symbols.items():
        found = merged.get((typ, name))
        if found is None and name.endswith("_android_lStar"):
            found = merged.get((typ, name.replace("_android_lStar", "_lStar")))
        if found is None:
            continue
        by_type.setdefault(typ, []).append((jtype, name, found[1]))
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for jtype, name, value in sorted(by_type[typ], key=lambda x: x[1]):
            if jtype == "int[]":
                lines.append("    public static int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def aapt(libs):
    gen = os.path.join(T, "generated-sources", "r")
    out = os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, _, path in libs:
        if os.path.isdir(os.path.join(path, "res")):
            cmd += ["-S", os.path.join(path, "res")]
    cmd += ["--custom-package", "com.ixvilix.docv.sdk", "-J", gen, "--output-text-symbols", out,
            "-F", os.path.join(out, "resources.ap_")]
    subprocess.run(cmd, check=True)
    merged = read_symbols(os.path.join(out, "R.txt"))
    done = {"com.ixvilix.docv.sdk", "com.ixvilix.docv.app"}
    for name, pkg, path in libs:
        rtxt = os.path.join(path, "R.txt")
        if pkg and pkg not in done and os.path.exists(rtxt):
            write_r(gen, pkg, read_symbols(rtxt), merged)
            done.add(pkg)


def protoc():
    exe = os.path.join(T, "protoc", "protoc")
    os.chmod(exe, 0o755)
    out = os.path.join(T, "generated-sources", "proto")
    os.makedirs(out, exist_ok=True)
    proto_dir = os.path.join(ROOT, "src", "main", "proto")
    protos = glob.glob(os.path.join(proto_dir, "**", "*.proto"), recursive=True)
    subprocess.run([exe, "-I" + proto_dir, "--java_out=lite:" + out] + protos, check=True)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "aapt", "resources.ap_"))
        f.write("android_custom_package=com.ixvilix.docv.app\n")


def main():
    libs = unpack_aars("main", os.path.join(T, "classes"))
    unpack_aars("test", os.path.join(T, "test-classes"))
    aapt(libs)
    protoc()
    test_config()


if __name__ == "__main__":
    sys.exit(main())
