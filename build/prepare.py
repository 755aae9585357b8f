#!/usr/bin/env python3
"""The build's own step before compiling (run by Maven in generate-sources, from the project root).

1. The source set: every file under src/main/java that out-of-build.txt doesn't list, and stubs/,
   linked into target/sources, the one source root that kotlinc and javac compile.
2. The AARs' code: each AAR that Maven copied is unpacked into target/aars; their classes.jar (and libs/*.jar)
   go into target/classes, which is on every class path, with each jar's kotlin_module kept apart.
3. Resources: aapt (Debian's, Android 10's) links src/main/res with the AARs' res against
   framework-res.apk into target/resources.ap_, which Robolectric loads, and writes the R classes:
   the app's (and com.brarilia.brarilia.common/.data, which the code reads as R too) in full, each
   library's with the names of its own R.txt. Library resources that this aapt can't read are
   adapted on the way (see adapt_values / adapt_xml).
"""
import os, re, shutil, subprocess, sys, zipfile, hashlib

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
OUT_LIST = os.path.join(ROOT, 'out-of-build.txt')
SOURCES = os.path.join(T, 'sources')
AARS = os.path.join(T, 'aars')
CLASSES = os.path.join(T, 'classes')
APP_PACKAGE = 'com.brarilia.brarilia'
APP_R_PACKAGES = [APP_PACKAGE, APP_PACKAGE + '.common', APP_PACKAGE + '.data', 'io.intercom.android']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')


def link_sources():
    out = set()
    if os.path.exists(OUT_LIST):
        for line in open(OUT_LIST):
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line)
    shutil.rmtree(SOURCES, ignore_errors=True)
    count = 0
    for base, prefix in ((SRC, 'src/main/java/'), (STUBS, 'stubs/')):
        for d, _, files in os.walk(base):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                full = os.path.join(d, f)
                rel = os.path.relpath(full, ROOT)
                if rel in out:
                    continue
                dest = os.path.join(SOURCES, os.path.relpath(full, base))
                if os.path.lexists(dest):
                    sys.exit(f'prepare: {rel} and another file stand at the same place in the source set')
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(full, dest)
                count += 1
    print(f'prepare: {count} source files in the build, {len(out)} listed out of it')


def aar_dirs():
    """Each AAR that Maven copied to target/aar-files, unpacked once into target/aars/<name>."""
    files = os.path.join(T, 'aar-files')
    names = sorted(f for f in os.listdir(files) if f.endswith('.aar')) if os.path.isdir(files) else []
    dirs = []
    for f in names:
        d = os.path.join(AARS, f[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def stamp_of(dirs):
    h = hashlib.sha1()
    for d in dirs:
        h.update(d.encode())
    h.update(open(__file__, 'rb').read())
    return h.hexdigest()


def unpack_classes(dirs):
    cache = os.path.join(T, 'aar-classes')
    stamp = os.path.join(T, 'aar-classes.stamp')
    key = stamp_of(dirs)
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(cache, ignore_errors=True)
        os.makedirs(cache)
        for d in dirs:
            jars = [os.path.join(d, 'classes.jar')]
            libs = os.path.join(d, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            tag = os.path.basename(d)
            for n, jar in enumerate(jars):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        name = info.filename
                        if info.is_dir() or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                            continue
                        if name.endswith('.kotlin_module'):
                            name = f'META-INF/{tag}-{n}-{os.path.basename(name)}'
                        dest = os.path.join(cache, name)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with z.open(info) as src, open(dest, 'wb') as dst:
                            shutil.copyfileobj(src, dst)
        open(stamp, 'w').write(key)
    # target/classes holds nothing stale of the app's: it starts again from the libraries' classes
    shutil.rmtree(CLASSES, ignore_errors=True)
    os.makedirs(CLASSES)
    subprocess.run(['cp', '-r', cache + '/.', CLASSES + '/'], check=True)


# --- resources -------------------------------------------------------------------------------

def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


NEWER_QUALIFIER = re.compile(r'-v(3[0-9])(?=$|-)')


def adapt_values(text, macros):
    """aapt of Android 10 reads neither <macro> nor attributes that newer platforms added."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = expand_macros(text, macros)
    text = re.sub(r'\s*<item name="android:(lStar|[a-zA-Z]+Splash[a-zA-Z]*)"[^>]*>[^<]*</item>', '', text)
    # android:lStar (Android 12) in a styleable becomes the app attr lStar (see COMPAT_VALUES)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="lStar" />', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1" />', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    # an attribute listed twice in one declare-styleable
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text


def expand_macros(text, macros):
    for _ in range(4):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def adapt_xml(text, macros):
    text = expand_macros(text, macros)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = text.replace('"@id/', '"@+id/')    # ids that the file itself declares further on
    return text


def adapt_library_res(d, dest):
    res = os.path.join(d, 'res')
    macros = {}
    for sub in os.listdir(res):
        if sub.startswith('values'):
            for f in os.listdir(os.path.join(res, sub)):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, sub, f), encoding='utf-8').read()))
    for sub in sorted(os.listdir(res)):
        if NEWER_QUALIFIER.search(sub):
            continue            # resources for Android 11+ only; the host falls back to the others
        for f in os.listdir(os.path.join(res, sub)):
            src = os.path.join(res, sub, f)
            out = os.path.join(dest, sub, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                text = adapt_values(text, macros) if sub.startswith('values') else adapt_xml(text, macros)
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(src, out)


def read_symbols(path):
    """R.txt lines: 'int type name 0x..' or 'int[] styleable name { .. }'."""
    syms = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return syms


def write_r(package, syms, wanted=None):
    by_type = {}
    have = {(typ, name): (kind, value) for kind, typ, name, value in syms}
    for kind, typ, name, value in syms:
        if wanted is not None and (typ, name) not in wanted:
            continue
        by_type.setdefault(typ, []).append((kind, name, value))
    for typ, name in sorted(wanted or ()):
        alias = name.replace('_android_lStar', '_lStar')
        if (typ, name) not in have and alias != name and (typ, alias) in have:
            kind, value = have[(typ, alias)]
            by_type.setdefault(typ, []).append((kind, name, value))
    if not by_type:
        return
    out = [f'package {package};', '', 'public final class R {', '    private R() {}']
    for typ in sorted(by_type):
        out.append(f'    public static final class {typ} {{')
        out.append('        private ' + typ + '() {}')
        for kind, name, value in by_type[typ]:
            if kind == 'int[]':
                out.append(f'        public static final int[] {name} = {value};')
            else:
                out.append(f'        public static final int {name} = {value};')
        out.append('    }')
    out.append('}')
    path = os.path.join(SOURCES, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.lexists(path):
        os.unlink(path)     # a given R class linked in: the generated one stands for it
    open(path, 'w').write('\n'.join(out) + '\n')


COMPAT_VALUES = '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- stands for android:lStar, which the framework this aapt links against lacks -->
    <attr name="lStar" format="float" />
</resources>
'''


def link_resources(dirs):
    libs = []
    for d in dirs:
        man = os.path.join(d, 'AndroidManifest.xml')
        pkg = package_of(man) if os.path.exists(man) else None
        libs.append((d, pkg))
    res_root = os.path.join(T, 'res-libs')
    stamp = os.path.join(T, 'res-libs.stamp')
    key = stamp_of(dirs)
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(res_root, ignore_errors=True)
        for d, _ in libs:
            if os.path.isdir(os.path.join(d, 'res')):
                adapt_library_res(d, os.path.join(res_root, os.path.basename(d)))
        open(stamp, 'w').write(key)
    gen = os.path.join(T, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', gen,
           '-F', os.path.join(T, 'resources.ap_'), '-S', APP_RES]
    compat = os.path.join(T, 'res-compat')
    os.makedirs(os.path.join(compat, 'values'), exist_ok=True)
    open(os.path.join(compat, 'values', 'values.xml'), 'w').write(COMPAT_VALUES)
    for d, _ in libs:
        r = os.path.join(res_root, os.path.basename(d))
        if os.path.isdir(r):
            cmd += ['-S', r]
    cmd += ['-S', compat]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('prepare: aapt failed')
    syms = read_symbols(os.path.join(gen, 'R.txt'))
    for pkg in APP_R_PACKAGES:
        write_r(pkg, syms)
    done = set(APP_R_PACKAGES)
    for d, pkg in libs:
        rtxt = os.path.join(d, 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rtxt):
            continue
        wanted = {(t, n) for _, t, n, _ in read_symbols(rtxt)}
        write_r(pkg, syms, wanted)
        done.add(pkg)
    # Robolectric reads the linked resources in binary mode
    cfg = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')
    print(f'prepare: resources linked, R for {len(done)} packages')


def unshade_parcelize():
    """The parcelize compiler plugin is published for the embeddable compiler only (IntelliJ classes
    under org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain compiler. The jar is
    copied with those names pointed back at com.intellij, in each class's constant pool."""
    version = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    repo = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.expanduser('~'), '.m2', 'repository')
    src = os.path.join(repo, 'org', 'jetbrains', 'kotlin', 'kotlin-parcelize-compiler', version,
                       f'kotlin-parcelize-compiler-{version}.jar')
    dest = os.path.join(T, 'kotlin-plugins', 'kotlin-parcelize-compiler.jar')
    if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(src):
        return
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    subs = [(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'),
            (b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')]

    def relocate(data):
        out = bytearray(data[:10])
        count = int.from_bytes(data[8:10], 'big')
        i, n = 10, 1
        sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
        while n < count:
            tag = data[i]
            if tag == 1:
                length = int.from_bytes(data[i + 1:i + 3], 'big')
                s = data[i + 3:i + 3 + length]
                for a, b in subs:
                    s = s.replace(a, b)
                out += bytes([1]) + len(s).to_bytes(2, 'big') + s
                i += 3 + length
            else:
                out += data[i:i + 1 + sizes[tag]]
                i += 1 + sizes[tag]
            n += 2 if tag in (5, 6) else 1
        return bytes(out + data[i:])

    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename.endswith('.class'):
                data = relocate(data)
            zout.writestr(info.filename, data)


def main():
    unshade_parcelize()
    link_sources()
    dirs = aar_dirs()
    unpack_classes(dirs)
    link_resources(dirs)


main()
