#!/usr/bin/env python3
"""Copies a library's res/ folder into DEST so that Debian's aapt (v1, API 29) links it.

The rewrites touch only what aapt v1 can't read: folders for API 30 and up, <macro>
values (inlined where they are used), format on android: attrs, android:lStar, <id> and
<font> value tags (written as <item type=..>), percent dimens, and
forward @id/ references in layouts.  Usage: sanitize_res.py SRC_RES DEST_RES
"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def newer_than_29(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 30


macros = {}
for root, _, names in os.walk(src):
    for n in names:
        if n.endswith(".xml") and "values" in os.path.basename(root):
            with open(os.path.join(root, n), encoding="utf-8") as f:
                macros.update(dict(MACRO.findall(f.read())))


def resolve(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


for folder in sorted(os.listdir(src)):
    if newer_than_29(folder):
        continue
    os.makedirs(os.path.join(dest, folder), exist_ok=True)
    for n in os.listdir(os.path.join(src, folder)):
        s, d = os.path.join(src, folder, n), os.path.join(dest, folder, n)
        if not n.endswith(".xml"):
            shutil.copyfile(s, d)
            continue
        with open(s, encoding="utf-8") as f:
            text = f.read()
        if folder.startswith("values"):
            text = MACRO.sub("", text)
            text = re.sub(r'<attr format="[a-z|]*" name="android:', '<attr name="android:', text)
            text = re.sub(r'\s*<attr name="android:lStar"/>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'<font name="([^"]+)">(.*?)</font>', r'<item type="font" name="\1">\2</item>', text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        with open(d, "w", encoding="utf-8") as f:
            f.write(resolve(text))
