#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that copy-dependencies left in
# <target>/aars, puts their classes on the class paths, merges their manifests into the app's, and links
# the app's res/ with every library's res/ in one aapt run (R for the app and each library package, and
# the resource apk that Robolectric reads).
# Usage: resources.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()   # consumers before the libraries they use: reverse name order puts com.* before androidx.*
packages=()
for aar in $(ls -r "$target"/aars/*.aar); do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 reads neither <id name="x"/> in values nor a format on android: attrs in styleables.
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
                 s#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g;
                 s#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' "$dir"/res/values/*.xml
    fi
  fi
  # androidx.test AARs come with Robolectric: their classes go to the test class path.
  case $name in androidx.test*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  case $name in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# The manifest merger's work, in its plainest form: the libraries' permissions and components join the
# app's, and components declared under one name in several libraries become one, with all their children.
python3 - "$root/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml" "$work"/*/AndroidManifest.xml <<'PY'
import sys
import xml.etree.ElementTree as ET
A = "{http://schemas.android.com/apk/res/android}"
TOOLS = "{http://schemas.android.com/tools}"
ET.register_namespace("android", A[1:-1])
def parse(path):
    root = ET.fromstring(open(path).read().replace("${applicationId}", "com.qualevan.viguard"))
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[k]
    return root
def key(e):
    return (e.tag, e.get(A + "name"))
app = parse(sys.argv[1])
application = app.find("application")
for path in sys.argv[3:]:
    lib = parse(path)
    names = {key(e) for e in app}
    for e in lib.findall("uses-permission"):
        if key(e) not in names:
            app.insert(list(app).index(application), e)
    if lib.find("application") is None:
        continue
    for e in lib.find("application"):
        same = [c for c in application if key(c) == key(e)]
        if not same:
            application.append(e)
            continue
        have = {key(c) for c in same[0]}
        same[0].extend(c for c in e if key(c) not in have)
ET.ElementTree(app).write(sys.argv[2], encoding="utf-8", xml_declaration=True)
PY

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -I "$framework" \
  -M "$target/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  --custom-package com.qualevan.viguard --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
