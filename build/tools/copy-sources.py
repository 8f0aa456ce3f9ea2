#!/usr/bin/env python3
"""copy-sources.py SRC LIST OUT [FORWARD]: copy the source tree SRC to OUT, less what LIST names.

LIST (build/kept-out.txt) holds one path a line, relative to SRC: a file, or a folder ending in '/'.
'#' starts a comment. OUT is written anew, but a file whose bytes did not change keeps its time stamp.
FORWARD (build/tools/forward) holds forward declarations of kept-out classes, at the same relative paths: the
members that files in the build name, so that a class that many others name (a base class, a navigation hub) can
come in before all of them do. Each is copied only while its real file is kept out.
"""
import os, shutil, sys
src, listing, out = sys.argv[1:4]
forward = sys.argv[4] if len(sys.argv) > 4 else None
out_paths = []
for line in open(listing, encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        out_paths.append(line)
files = {p for p in out_paths if not p.endswith("/")}
dirs = tuple(p for p in out_paths if p.endswith("/"))
unknown = [p for p in out_paths if not os.path.exists(os.path.join(src, p))]
if unknown:
    sys.exit("kept-out.txt names paths that do not exist: " + ", ".join(unknown))
wanted = set()
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, "/")
        if rel in files or rel.startswith(dirs):
            continue
        wanted.add(rel)
sources = {rel: os.path.join(src, rel) for rel in wanted}
forwarded = 0
if forward and os.path.isdir(forward):
    for d, _, fs in os.walk(forward):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), forward).replace(os.sep, "/")
            if rel not in wanted:
                wanted.add(rel)
                sources[rel] = os.path.join(d, f)
                forwarded += 1
for rel, path in sources.items():
    dst = os.path.join(out, rel)
    data = open(path, "rb").read()
    if os.path.exists(dst) and open(dst, "rb").read() == data:
        continue
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    open(dst, "wb").write(data)
for d, _, fs in os.walk(out):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, "/")
        if rel not in wanted:
            os.remove(os.path.join(d, f))
print(f"copy-sources: {len(wanted)} files to {out}, {len(out_paths)} entries kept out, {forwarded} forward declarations")
