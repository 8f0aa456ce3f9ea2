#!/bin/sh
# Regenerate the flat, pinned library list of android-libs from android-roots.txt (run by hand when a root changes).
set -e
cd "$(dirname "$0")/.."
KOTLIN=2.0.21
python3 tools/resolve.py android-roots.txt \
  | sed -E "s/^(org.jetbrains.kotlin:kotlin-(stdlib|stdlib-jdk7|stdlib-jdk8|reflect)):[^:]+:/\1:$KOTLIN:/" \
  | grep -v '^org.jetbrains.kotlin:kotlin-stdlib-common:' > android-flat.txt
python3 tools/gen-deps.py android-flat.txt > android-libs/deps.xml.txt
python3 - <<'PY'
import re
p = open("android-libs/pom.xml").read()
deps = open("android-libs/deps.xml.txt").read()
p = re.sub(r"(  <dependencies>\n).*?(  </dependencies>)", lambda m: m.group(1) + deps + m.group(2), p, flags=re.S)
open("android-libs/pom.xml", "w").write(p)
PY
rm android-libs/deps.xml.txt
echo "android-libs/pom.xml: $(grep -c '<dependency>' android-libs/pom.xml) dependencies"
