#!/usr/bin/env python3
"""Gradle-like resolver for Android POMs: highest version wins, type from <packaging>.
Usage: resolve.py roots.txt > flat.txt   (roots: group:artifact:version per line; !group:artifact leaves one out)
Missing POMs are fetched through Maven itself (dependency:get), into ~/.m2."""
import sys, os, re, subprocess, xml.etree.ElementTree as ET
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
def vkey(v):
    main, _, qual = v.partition("-")
    nums = [int(x) if x.isdigit() else 0 for x in main.split(".")]
    nums += [0] * (4 - len(nums))
    return (nums, 1 if not qual else 0, qual)   # a release beats its -alpha/-beta/-rc
def pom(g, a, v):
    p = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       check=True, stdout=subprocess.DEVNULL)
    return ET.parse(p).getroot()
def txt(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
def props(root):
    d = {}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe: d[c.tag.replace(NS, "")] = (c.text or "").strip()
    d["project.version"] = txt(root, "version") or ""
    return d
def deps(g, a, v):
    root = pom(g, a, v)
    pr = props(root); out = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = txt(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or txt(d, "optional") == "true": continue
        dv = txt(d, "version") or ""
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: pr.get(m.group(1), m.group(0)), dv)
        m = re.match(r"^\[([^,\]]+)(?:,\s*\1)?\]$", dv)
        if m: dv = m.group(1)
        if not dv: continue
        out.append((txt(d, "groupId"), txt(d, "artifactId"), dv))
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies"):
            if txt(d, "scope") == "import": continue
            cv = txt(d, "version") or ""
            m = re.match(r"^\[([^,\]]+)(?:,\s*\1)?\]$", cv)
            if m: cv = m.group(1)
            if cv and "$" not in cv: constraints.append((txt(d, "groupId"), txt(d, "artifactId"), cv))
    return txt(root, "packaging") or "jar", out
sel = {}   # ga -> version
who = {}
constraints = []
lines = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
skip = {tuple(l[1:].split(":")[:2]) for l in lines if l.startswith("!")}   # !group:artifact: not served, left out
roots = [l for l in lines if not l.startswith("!")]
for r in roots:
    g, a, v = r.split(":"); sel[(g, a)] = v
changed = True
while changed:
    changed = False
    missing = {}; seen = set(); queue = [(g, a) for (g, a) in sel]; types = {}
    while queue:
        ga = queue.pop()
        if ga in seen: continue
        seen.add(ga)
        try:
            pk, ds = deps(ga[0], ga[1], sel[ga]); types[ga] = pk
        except Exception as e:
            missing[ga] = f"MISSING {ga[0]}:{ga[1]}:{sel[ga]} ({e}) wanted by {who.get(ga)}"; types[ga] = "?"; continue
        for (g, a, v) in ds:
            if (g, a) in skip: continue
            if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
                if (g, a) in sel: changed = True
                sel[(g, a)] = v
            queue.append((g, a)); who.setdefault((g, a), f"{ga[0]}:{ga[1]}:{sel[ga]}")
    # drop nodes no longer reachable
    sel = {k: v for k, v in sel.items() if k in seen}
    # Gradle-style constraints (POM dependencyManagement of visited modules): only bump what is present
    for (g, a, v) in constraints:
        if (g, a) in sel and vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v; changed = True
    constraints.clear()
if missing: sys.exit("\n".join(missing.values()))
for (g, a), v in sorted(sel.items()):
    print(f"{g}:{a}:{v}:{'aar' if types[(g, a)] == 'aar' else 'jar'}")
