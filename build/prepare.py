#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the classes of every AAR that Maven resolved (target/gen/aars.txt) into target/classes.
2. Links src/main/res with every AAR's res/ through Debian's aapt into target/gen/app-res.apk and
   writes the R classes from aapt's R.txt: final ids for the app's packages, one R per library package.
3. Copies src/main/java, less the files named in build/excluded.txt, to target/gen/src (what is compiled).
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
GEN = os.path.join(TARGET, 'gen')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.welrovan.os14.launcher'
# packages of the app whose files import or use an R of their own
APP_R_PACKAGES = [APP_PACKAGE, 'com.welrovan.theme', 'com.welrovan.os14', 'com.example.search',
                  'app.lighteffect.ui', 'app.settings.ui', 'app.store', 'app.store2', 'app.studio.ui',
                  'com.android.customization.model.color', 'com.galnerel.edit.studio', 'com.lib.request',
                  'com.midelor.wallpaperwall', 'com.welrovan.os14.draggablegridviewpager',
                  'com.welrovan.theme.store', 'com.android.wallpaper']


def aar_list(name):
    return [a for a in open(os.path.join(GEN, name)).read().strip().split(os.pathsep) if a]


def unpack_aars():
    """Unpacks each AAR once (target/gen/aar); its classes go to a clean target/classes on every build, so
    no class of a file that has since been left out stays behind (test-only AARs: target/test-classes)."""
    aars = aar_list('aars.txt')
    # AARs that only the tests use (androidx.test) go to the tests' class path
    test_only = [a for a in aar_list('test-aars.txt') if a not in aars]
    pristine = {False: os.path.join(GEN, 'aar-classes'), True: os.path.join(GEN, 'aar-test-classes')}
    libs = []
    for aar in aars + test_only:
        classes = pristine[aar in test_only]
        name = os.path.basename(aar)[:-4]
        out = os.path.join(GEN, 'aar', name)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            rewrite_res(os.path.join(out, 'res'))
            open(os.path.join(out, '.done'), 'w').close()
        stamp = os.path.join(classes, 'META-INF', 'aar', name)
        if not os.path.exists(stamp):
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # classes, and the Kotlin module files that make their top-level functions visible
                            if member.endswith('.class') or member.endswith('.kotlin_module'):
                                z.extract(member, classes)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        if aar in test_only:
            continue
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, package, out))
    for test, folder in ((False, 'classes'), (True, 'test-classes')):
        shutil.rmtree(os.path.join(TARGET, folder), ignore_errors=True)
        if os.path.isdir(pristine[test]):
            shutil.copytree(pristine[test], os.path.join(TARGET, folder))
        else:
            os.makedirs(os.path.join(TARGET, folder))
    return libs


def rewrite_res(res):
    """aapt (v1) reads no aapt2-only syntax: rewrite it on this copy."""
    if not os.path.isdir(res):
        return
    macros = {}
    for folder in os.listdir(res):
        # dynamic colours (API 31+): Debian's framework-res (API 29) lacks android:lStar and the system colours
        texts = [open(os.path.join(res, folder, f), encoding='utf-8', errors='replace').read()
                 for f in os.listdir(os.path.join(res, folder)) if f.endswith('.xml')]
        if re.search(r'-v3\d', folder) and any('android:lStar' in t or '@android:color/system_' in t for t in texts):
            shutil.rmtree(os.path.join(res, folder))
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            for k, v in macros.items():
                new = re.sub(r'@macro/%s\b' % re.escape(k), v.strip(), new)
            if folder.startswith('values'):
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)

                def styleable(m):
                    body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
                    body = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', body)
                    body = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', body)  # not in API 29; core reads lStar
                    seen, lines = set(), []
                    for line in body.split('\n'):
                        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                        if a:
                            if a.group(1) in seen:
                                continue
                            seen.add(a.group(1))
                        lines.append(line)
                    return '\n'.join(lines)
                new = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, new)
            elif folder.startswith('layout'):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def link_resources(libs):
    rdir = os.path.join(GEN, 'rtxt')
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-F', os.path.join(GEN, 'app-res.apk'), '--output-text-symbols', rdir, '-J', rdir,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, _, out in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    symbols = {}
    for line in open(os.path.join(rdir, 'R.txt'), encoding='utf-8'):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(typ, name)] = (kind, value)
    rsrc = os.path.join(GEN, 'r')
    shutil.rmtree(rsrc, ignore_errors=True)
    for package in APP_R_PACKAGES:
        write_r(rsrc, package, symbols, sorted(symbols), True)
    done = set(APP_R_PACKAGES)
    for _, package, out in libs:
        if package in done:
            continue
        done.add(package)
        rtxt = os.path.join(out, 'R.txt')
        keys = set()
        if os.path.exists(rtxt):
            for line in open(rtxt, encoding='utf-8'):
                parts = line.split(' ', 3)
                if len(parts) != 4:
                    continue
                key = (parts[1], parts[2])
                if key not in symbols and '_android_' in key[1]:
                    # an android: attr dropped for API 29 (lStar): the index of its app attr stands for it
                    alias = (key[0], key[1].replace('_android_', '_'))
                    if alias in symbols:
                        symbols[key] = symbols[alias]
                if key in symbols:
                    keys.add(key)
        write_r(rsrc, package, symbols, sorted(keys), False)


def write_r(rsrc, package, symbols, keys, final):
    by_type = {}
    for typ, name in keys:
        by_type.setdefault(typ, []).append(name)
    mod = 'public static final' if final else 'public static'
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for name in by_type[typ]:
            kind, value = symbols[(typ, name)]
            out.append('    %s %s %s = %s;' % (mod, kind, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(rsrc, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def copy_sources():
    excluded = set()
    listing = os.path.join(ROOT, 'build', 'excluded.txt')
    if os.path.exists(listing):
        for line in open(listing, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(GEN, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, f), os.path.join(dst, rel))


def test_config():
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(GEN, 'app-res.apk'), APP_PACKAGE))


if __name__ == '__main__':
    os.makedirs(GEN, exist_ok=True)
    libs = unpack_aars()
    link_resources(libs)
    copy_sources()
    test_config()
