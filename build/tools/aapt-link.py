#!/usr/bin/env python3
"""Extract AAR resources, strip what API-level framework-res cannot link, run Debian aapt.

  aapt-link.py AARS_DIR WORK_DIR MANIFEST APP_RES JAVA_OUT APK_OUT FRAMEWORK_APK [MAX_API]

* every *.aar in AARS_DIR: res/, AndroidManifest.xml, R.txt -> WORK_DIR/<aar>/
* library res only: drop folders qualified -vNN with NN > MAX_API (default 29); drop attributes/items/styleable
  entries naming android: attrs (or ?android:/@android: refs) that FRAMEWORK_APK lacks (e.g. android:lStar)
* aapt package: app res first (wins), then libraries; R.java for the app package and every library package
  (--extra-packages), non-final ids; resources.arsc + compiled XML -> APK_OUT; R.txt -> dir of APK_OUT
"""
import os, re, shutil, subprocess, sys, zipfile
aars, work, manifest, app_res, java_out, apk_out, fw = sys.argv[1:8]
max_api = int(sys.argv[8]) if len(sys.argv) > 8 else 29
AAPT = os.environ.get("AAPT", "aapt")

# --- names the framework defines, per type (android:attr/foo -> fw["attr"] has "foo")
fwres = {}
dump = subprocess.run([AAPT, "dump", "resources", fw], capture_output=True, text=True, check=True).stdout
for m in re.finditer(r"spec resource 0x01[0-9a-f]{6} android:(\w+)/(\S+?):", dump):
    fwres.setdefault(m.group(1), set()).add(m.group(2))
def known(typ, name):
    return name.replace(".", "_") in {n.replace(".", "_") for n in fwres.get(typ, ())} if typ == "style" else name in fwres.get(typ, ())
REF = re.compile(r"[?@]\*?android:(?:(\w+)/)?([\w.]+)")
def refs_ok(text):
    for t, n in REF.findall(text):
        if not known(t or "attr", n): return False
    return True
QUAL_V = re.compile(r"-v(\d+)(?:$|-)")
stats = {"dirs": 0, "items": 0, "attrs": 0, "macros": 0}
placeholders = set()

ANDROID_ATTR_DECL = re.compile(r'<attr\b[^>]*\bname="android:(\w+)"[^>]*/>')
def filter_values(text):
    out = []
    for line in text.splitlines(keepends=True):
        # aapt2-only syntax -> aapt syntax
        line = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', line)
        line = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', line)
        # aapt2 accepts <dimen>30%</dimen>; aapt wants the fraction format spelled out
        line = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', line)
        if "<macro " in line:
            continue                                   # expanded by expand_macros() beforehand
        m = ANDROID_ATTR_DECL.search(line)
        if m:
            if known("attr", m.group(1)):
                # <attr format="dimension" name="android:translationX"/> in a styleable: aapt takes the
                # format as a re-definition ("already defined"); a plain reference is what it wants
                line = ANDROID_ATTR_DECL.sub(lambda mm: f'<attr name="android:{mm.group(1)}"/>', line)
            else:
                # keep the R.styleable.<S>_android_<X> field that library code reads: point it at a
                # placeholder attr of the app package named android_<X> (never set, so hasValue() is false)
                stats["items"] += 1; placeholders.add(m.group(1))
                line = ANDROID_ATTR_DECL.sub(lambda mm: f'<attr name="android_{mm.group(1)}"/>', line)
            out.append(line); continue
        if re.search(r'<attr\b[^>]*\bname="android:', line):
            raise SystemExit(f"multi-line android attr decl, cannot rewrite: {line}")
        m = re.search(r'<item name="android:(\w+)"', line)
        if m and (not known("attr", m.group(1)) or not refs_ok(line)):
            stats["items"] += 1; continue
        out.append(line)
    return "".join(out)

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
def expand_macros(res):
    """aapt2 <macro> (material >= 1.7): substitute @macro/x by its value everywhere in this library."""
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    for p in files:
        for m in MACRO.finditer(open(p, encoding="utf-8").read()): macros[m.group(1)] = m.group(2).strip()
    if not macros: return
    for _ in range(5):   # macros may point at macros
        macros = {k: re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for p in files:
        t = open(p, encoding="utf-8").read()
        n = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
        if n != t: open(p, "w", encoding="utf-8").write(n)
    stats["macros"] += len(macros)

ATTR = re.compile(r'\s+android:(\w+)="([^"]*)"')
def filter_xml(text):
    def sub(m):
        if not known("attr", m.group(1)) or not refs_ok(m.group(2)):
            stats["attrs"] += 1; return ""
        return m.group(0)
    # aapt (v1) cannot forward-reference an id that is only created by a later "@+id/x": create it at first use
    return re.sub(r'="@id/', '="@+id/', ATTR.sub(sub, text))

if os.path.isdir(work): shutil.rmtree(work)
libs = []
for f in sorted(os.listdir(aars)):
    if not f.endswith(".aar"): continue
    name = f[:-4]; dest = os.path.join(work, name)
    with zipfile.ZipFile(os.path.join(aars, f)) as z:
        members = [n for n in z.namelist() if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")]
        z.extractall(dest, members)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
    res = os.path.join(dest, "res")
    if os.path.isdir(res):
        expand_macros(res)
        for d in sorted(os.listdir(res)):
            m = QUAL_V.search(d)
            if m and int(m.group(1)) > max_api:
                shutil.rmtree(os.path.join(res, d)); stats["dirs"] += 1; continue
            for x in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, x)
                if not x.endswith(".xml"): continue
                t = open(p, encoding="utf-8").read()
                n = filter_values(t) if d.startswith("values") else filter_xml(t)
                if n != t: open(p, "w", encoding="utf-8").write(n)
        if not os.listdir(res): res = None
    else:
        res = None
    libs.append((name, pkg, res))

if placeholders:
    ph = os.path.join(work, "_placeholders", "res", "values"); os.makedirs(ph)
    open(os.path.join(ph, "placeholders.xml"), "w").write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(
        f'  <attr name="android_{x}" format="reference|string|integer|float|boolean|color|dimension|fraction"/>\n'
        for x in sorted(placeholders)) + "</resources>\n")
    libs.append(("_placeholders", None, os.path.dirname(ph)))

# --- minimal manifest merge (what AGP's merger does for the common cases): library <application> children
#     (provider/service/receiver/activity, merged by android:name incl. <meta-data>), <uses-permission>,
#     <permission>, application attributes the app lacks; ${applicationId} -> app package; tools:* dropped.
import xml.etree.ElementTree as ET
A = "http://schemas.android.com/apk/res/android"; T = "http://schemas.android.com/tools"
ET.register_namespace("android", A); ET.register_namespace("tools", T)
app_tree = ET.parse(manifest); app_root = app_tree.getroot(); app_pkg = app_root.get("package")
app_app = app_root.find("application")
def nm(e): return e.get(f"{{{A}}}name")
def strip_tools(e):
    for x in e.iter():
        for k in [k for k in x.attrib if k.startswith(f"{{{T}}}")]: del x.attrib[k]
        for k, v in x.attrib.items():
            if "${applicationId}" in v: x.set(k, v.replace("${applicationId}", app_pkg))
        for k in [k for k in x.attrib if k.startswith(f"{{{A}}}") and not known("attr", k.split("}")[1])]:
            del x.attrib[k]   # attributes newer than the framework we link against
if os.environ.get("MERGE_MANIFESTS", "1") == "1":
    for name, pkg, _ in libs:
        mf = os.path.join(work, name, "AndroidManifest.xml")
        if not pkg or not os.path.exists(mf): continue
        lroot = ET.parse(mf).getroot(); strip_tools(lroot)
        for tag in ("permission", "uses-permission"):
            for e in lroot.findall(tag):
                if not any(nm(x) == nm(e) for x in app_root.findall(tag)):
                    app_root.insert(list(app_root).index(app_app), e)
        lapp = lroot.find("application")
        if lapp is None: continue
        for k, v in lapp.attrib.items():
            if k not in app_app.attrib: app_app.set(k, v)
        for comp in lapp:
            same = [x for x in app_app if x.tag == comp.tag and nm(x) == nm(comp)]
            if not same: app_app.append(comp); continue
            for md in comp.findall("meta-data"):
                if not any(nm(x) == nm(md) for x in same[0].findall("meta-data")): same[0].append(md)
merged_manifest = os.path.join(os.path.dirname(apk_out), "AndroidManifest.xml")
os.makedirs(os.path.dirname(apk_out), exist_ok=True)
app_tree.write(merged_manifest, encoding="utf-8", xml_declaration=True)
manifest = merged_manifest
pkgs = sorted({p for _, p, _ in libs if p})
os.makedirs(java_out, exist_ok=True); os.makedirs(os.path.dirname(apk_out), exist_ok=True)
cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", fw, "-S", app_res]
assets = os.environ.get("APP_ASSETS")   # the app's own assets/ (library assets are not packaged)
if assets and os.path.isdir(assets):
    cmd += ["-A", assets]
if os.environ.get("APP_R_FINAL") != "1":   # 1: app R fields final (Java `switch (id) { case R.id.x: }` needs that)
    cmd.insert(2, "--non-constant-id")
for _, _, r in libs:
    if r: cmd += ["-S", r]
extra = os.environ.get("AAPT_EXTRA_PACKAGES") == "1"   # 1: aapt writes a FULL R.java per library (~2.5 MB each)
if os.path.isdir(java_out): shutil.rmtree(java_out)
os.makedirs(java_out)
cmd += ["-J", java_out, "-F", apk_out, "--output-text-symbols", os.path.dirname(apk_out)]
if extra: cmd += ["--extra-packages", ":".join(pkgs)]
print(f"aapt-link: {len(libs)} AARs ({sum(1 for l in libs if l[2])} with res), {len(pkgs)} packages; "
      f"stripped {stats['dirs']} -vNN dirs, {stats['items']} values entries, {stats['attrs']} xml attributes, expanded {stats['macros']} macros", flush=True)
open(os.path.join(os.path.dirname(apk_out), "aapt-cmd.txt"), "w").write(" ".join(cmd) + "\n")
r = subprocess.run(cmd)
if r.returncode or extra: sys.exit(r.returncode)

# Library R classes the AGP way: fields = the AAR's own R.txt, values = the app's final R.txt (same ids as resources.arsc)
final = {}
for line in open(os.path.join(os.path.dirname(apk_out), "R.txt")):
    typ, kind, name, val = line.rstrip("\n").split(" ", 3)
    final[(kind, name)] = (typ, val)
by_pkg = {}
for name, pkg, _ in libs:
    rtxt = os.path.join(work, name, "R.txt")
    if pkg and os.path.exists(rtxt):
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) == 4: by_pkg.setdefault(pkg, set()).add((parts[1], parts[2]))
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
# APP_R_ALIASES: packages whose code reads the app's resources as <package>.R (a copy of the app's R)
app_r = open(os.path.join(java_out, *app_pkg.split("."), "R.java")).read()
for alias in filter(None, os.environ.get("APP_R_ALIASES", "").split(",")):
    d = os.path.join(java_out, *alias.split(".")); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write(app_r.replace(f"package {app_pkg};", f"package {alias};", 1))
missing = 0
for pkg, syms in sorted(by_pkg.items()):
    if pkg == app_pkg: continue
    kinds = {}
    for kind, name in syms:
        if (kind, name) in final: kinds.setdefault(kind, []).append(name)
        else: missing += 1   # stripped (e.g. a -v31-only resource) or a styleable entry we rewrote
    out = [f"/* generated by aapt-link.py from R.txt */\npackage {pkg};\n\npublic final class R {{\n  private R() {{}}\n"]
    for kind in sorted(kinds):
        out.append(f"  public static final class {kind} {{\n    private {kind}() {{}}\n")
        for name in sorted(kinds[kind]):
            typ, val = final[(kind, name)]
            v = "new int[] " + val if typ == "int[]" else val
            out.append(f"    public static {typ} {name} = {v};\n")
        out.append("  }\n")
    out.append("}\n")
    d = os.path.join(java_out, *pkg.split(".")); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("".join(out))
print(f"aapt-link: R.java for {app_pkg} (aapt) + {len(by_pkg)} library packages from their R.txt; "
      f"{missing} library symbols absent after stripping", flush=True)
