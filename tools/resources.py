#!/usr/bin/env python3
"""Builds the app's resources and writes the R classes, as the Android build tools would.

1. Copies each unzipped AAR's res/ (target/aar/<artifactId>/res) to target/aar-res/<artifactId>/,
   rewriting what Debian's aapt v1 (API 29 framework) rejects. An app attr that a library also defines
   loses its format (in a copy of src/main/res under target/app-res, made only then).
2. Runs aapt once over src/main/res, every AAR res and src/main/assets: target/resources.ap_ and
   target/r/R.txt (aapt's own R.java there is not used).
3. Writes into target/generated-sources/r the R of the manifest package from that R.txt, an R for every
   other package that the code or an AAR (its AndroidManifest.xml) takes an R from, whose classes inherit
   the manifest package's fields, and R2 (constant copies, for ButterKnife annotations) where the code
   uses one.

usage: resources.py [--basedir DIR] [--target DIR] [--aar-dir DIR]
(BASEDIR defaults to the project folder above tools/, TARGET to BASEDIR/target, AAR dir to TARGET/aar)
"""
import argparse, os, re, shutil, subprocess, sys
from collections import defaultdict

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29          # the framework aapt compiles against; newer -vNN folders are left out
# android: attrs that framework-res 29 lacks: a local attr of the same name keeps the R field.
NEW_ANDROID_ATTRS = {'lStar': 'float'}


def rewrite_values(text, macros):
    for name, fmt in NEW_ANDROID_ATTRS.items():
        text = text.replace('<attr name="android:%s"' % name, '<attr name="%s" format="%s"' % (name, fmt))
        text = re.sub(r'\s+android:%s="[^"]*"' % name, '', text)
        text = re.sub(r'<item name="android:%s">[^<]*</item>' % name, '', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), text)
    # fraction dimens (30%) -> float dimens
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+)%\s*</dimen>',
                  lambda m: '<item name="%s" format="float" type="dimen">%s</item>' % (m.group(1), float(m.group(2)) / 100), text)
    # android: attrs re-typed inside declare-styleable
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    return text


def rewrite_aar_res(src, dst, macros):
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(?:$|-)', d)
        if m and int(m.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            if d.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                for name in NEW_ANDROID_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % name, '', text)
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), text)
            open(dp, 'w', encoding='utf-8').write(text)


def read_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if not d.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith('.xml'):
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def read_rtxt(path):
    """[(type, name, value)] for int and int[] lines"""
    out = []
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            out.append((p[0], p[1], p[2], p[3].strip()))
    return out


def code_r_packages(java_dir):
    """Packages whose R (and R2) the code names: imports, qualified uses and same-package uses."""
    r, r2 = set(), set()
    types = 'anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml'
    imp = re.compile(r'^\s*import\s+([\w.]+)\.(R2?)\b(?!\.\w+\.\w)', re.M)
    qual = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)(R2?)\.(?:%s)\.' % types)
    bare = re.compile(r'(?<![\w.])(R2?)\.(?:%s)\.' % types)
    pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
    for d, _, fs in os.walk(java_dir):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            if 'R.' not in t and 'R2.' not in t and '.R' not in t:
                continue
            imported = set()
            for m in imp.finditer(t):
                (r2 if m.group(2) == 'R2' else r).add(m.group(1))
                imported.add(m.group(2))
            for m in qual.finditer(t):
                (r2 if m.group(2) == 'R2' else r).add(m.group(1)[:-1])
            for m in bare.finditer(t):
                if m.group(1) not in imported:
                    pm = pkg_re.search(t)
                    if pm:
                        (r2 if m.group(1) == 'R2' else r).add(pm.group(1))
    return r, r2


def java_r(pkg, entries, final=False, navigation=()):
    """The R class of the manifest package (R2: the same in final classes, for ButterKnife). The fields are constants,
    as in an application module's R: the code names ids in annotations (@BindView(R.id.x))."""
    by_type = defaultdict(list)
    for kind, typ, name, value in entries:
        by_type[typ].append((kind, name, value))
    if navigation:   # aapt v1 has no res/navigation: the graphs live in res/xml
        ids = {name: value for kind, typ, name, value in entries if typ == 'xml'}
        by_type['navigation'] = [('int', n, ids[n]) for n in navigation if n in ids]
    out = ['/* Written by tools/resources.py from the aapt R.txt. */', 'package %s;' % pkg, '',
           'public final class R%s {' % ('2' if final else '')]
    for typ in sorted(by_type):
        out.append('  public static %sclass %s {' % ('final ' if final else '', typ))
        for kind, name, value in by_type[typ]:
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    return '\n'.join(out) + '\n', sorted(by_type)


def java_r_alias(pkg, base, types):
    """R of another package: each type class inherits the fields of the manifest package's R."""
    out = ['/* Written by tools/resources.py: the resources of %s.R under this package. */' % base, 'package %s;' % pkg, '',
           'public final class R {']
    out += ['  public static final class %s extends %s.R.%s {}' % (t, base, t) for t in types]
    out.append('}')
    return '\n'.join(out) + '\n'


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', default=os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
    ap.add_argument('--target', help='output folder (default BASEDIR/target)')
    ap.add_argument('--aar-dir', help='unzipped AARs (default TARGET/aar)')
    a = ap.parse_args()
    base = a.basedir
    target = a.target or os.path.join(base, 'target')
    aar_dir = a.aar_dir or os.path.join(target, 'aar')
    res = os.path.join(base, 'src/main/res')
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    out_res = os.path.join(target, 'aar-res')
    rdir = os.path.join(target, 'r')
    gen = os.path.join(target, 'generated-sources/r')
    for d in (out_res, rdir, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)

    aars = sorted(d for d in os.listdir(aar_dir) if os.path.isdir(os.path.join(aar_dir, d))) if os.path.isdir(aar_dir) else []
    aar_res = [os.path.join(aar_dir, d, 'res') for d in aars if os.path.isdir(os.path.join(aar_dir, d, 'res'))
               and os.listdir(os.path.join(aar_dir, d, 'res'))]
    macros = read_macros(aar_res)
    # an app attr that a library also defines keeps the library's format
    lib_attrs = set()
    for d in aars:
        rtxt = os.path.join(aar_dir, d, 'R.txt')
        if os.path.isfile(rtxt):
            lib_attrs |= {n for k, t, n, v in read_rtxt(rtxt) if t == 'attr'}
    def strip_lib_format(m):
        name = re.search(r'name="([^"]+)"', m.group(0))
        return re.sub(r'\s+format="[^"]*"', '', m.group(0)) if name and name.group(1) in lib_attrs else m.group(0)
    def strip_lib_formats(text):   # inside declare-styleable: no format; top level: no definition
        parts = re.split(r'(<declare-styleable\b.*?</declare-styleable>)', text, flags=re.S)
        return ''.join(re.sub(r'<attr\b[^>]*>', strip_lib_format, p) if p.startswith('<declare-styleable')
                       else re.sub(r'[ \t]*<attr\b[^>]*name="([^"]+)"[^>]*/>\n?', lambda m: '' if m.group(1) in lib_attrs else m.group(0), p)
                       for p in parts)
    values = [os.path.join(res, d, f) for d in os.listdir(res) if d.startswith('values') for f in os.listdir(os.path.join(res, d))]
    if any(strip_lib_formats(open(f, encoding='utf-8').read()) != open(f, encoding='utf-8').read() for f in values):
        app_res = os.path.join(target, 'app-res')
        shutil.rmtree(app_res, ignore_errors=True)
        shutil.copytree(res, app_res)
        for f in values:
            p = os.path.join(app_res, os.path.relpath(f, res))
            open(p, 'w', encoding='utf-8').write(strip_lib_formats(open(f, encoding='utf-8').read()))
        res_in = app_res
    else:
        res_in = res
    s_args = ['-S', res_in]
    for src in aar_res:
        dst = os.path.join(out_res, os.path.basename(os.path.dirname(src)))
        rewrite_aar_res(src, dst, macros)
        s_args += ['-S', dst]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        s_args += ['-A', assets]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', manifest, '-I', FRAMEWORK] + s_args + \
          ['-J', rdir, '--output-text-symbols', rdir, '-F', os.path.join(target, 'resources.ap_')]
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout)
        sys.exit('aapt failed')
    entries = read_rtxt(os.path.join(rdir, 'R.txt'))
    known = {(t, n) for k, t, n, v in entries}
    navigation = []
    xml_dir = os.path.join(res, 'xml')
    if os.path.isdir(xml_dir):   # aapt v1 has no res/navigation: graphs live in res/xml
        for f in sorted(os.listdir(xml_dir)):
            if f.endswith('.xml') and re.search(r'<navigation\b', open(os.path.join(xml_dir, f), encoding='utf-8').read()):
                navigation.append(f[:-4])

    def write(pkg, text, cls='R'):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, cls + '.java'), 'w').write(text)

    # AAR packages: their R.txt names, as aliases where aapt named them otherwise (android:lStar -> lStar)
    aar_pkgs = []
    for d in aars:
        rtxt = os.path.join(aar_dir, d, 'R.txt')
        man = os.path.join(aar_dir, d, 'AndroidManifest.xml')
        if not os.path.isfile(rtxt) or not os.path.isfile(man) or os.path.getsize(rtxt) == 0:
            continue
        aar_pkgs.append(re.search(r'package="([\w.]+)"', open(man, encoding='utf-8').read()).group(1))
        for k, t, n, v in read_rtxt(rtxt):
            if (t, n) not in known:
                alt = n.replace('_android_', '_')
                for k2, t2, n2, v2 in entries:
                    if t2 == t and n2 == alt:
                        entries.append((k, t, n, v2)); known.add((t, n)); break

    base_pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read()).group(1)
    r_pkgs, r2_pkgs = code_r_packages(os.path.join(base, 'src/main/java'))
    r_pkgs = (r_pkgs | set(aar_pkgs)) - {'android', '', base_pkg}
    text, types = java_r(base_pkg, entries, navigation=navigation)
    write(base_pkg, text)
    for pkg in sorted(r_pkgs):
        write(pkg, java_r_alias(pkg, base_pkg, types))
    for pkg in sorted(r2_pkgs):
        write(pkg, java_r(pkg, entries, final=True, navigation=navigation)[0], 'R2')
    print('resources.py: %d resources; R of %s and %d other packages, %d R2, %d AARs' % (len(entries), base_pkg, len(r_pkgs), len(r2_pkgs), len(aars)))


if __name__ == '__main__':
    main()
