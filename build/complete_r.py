#!/usr/bin/env python3
"""Puts back into the generated R classes the android: attributes that aapt v1 can't link.

Debian's aapt links against API 29, so a styleable that a library declares with a newer android:
attribute (androidx.core's ColorStateListItem with android:lStar) loses it, and the library code that
reads R.styleable.X_android_y fails. Each such attribute's id comes from the library's own R.txt; it
goes back into the styleable array in id order and the indices are renumbered.
Usage: complete_r.py GENERATED_R_DIR AAR_DIR...
"""
import os, re, sys

gen, aars = sys.argv[1], sys.argv[2:]
wanted = {}  # styleable -> {attr field: android attr id}
for aar in aars:
    path = os.path.join(aar, "R.txt")
    if not os.path.isfile(path):
        continue
    arrays, fields = {}, {}
    for line in open(path):
        m = re.match(r"int\[\] styleable (\w+) \{ (.*) \}", line)
        if m:
            arrays[m.group(1)] = [int(v, 16) for v in m.group(2).split(",") if v.strip()]
        m = re.match(r"int styleable (\w+)_(android_\w+) (\d+)", line)
        if m:
            fields[(m.group(1), m.group(2))] = int(m.group(3))
    for (name, attr), index in fields.items():
        if name in arrays and index < len(arrays[name]):
            wanted.setdefault(name, {})[attr] = arrays[name][index]

for root, _, names in os.walk(gen):
    if "R.java" not in names:
        continue
    path = os.path.join(root, "R.java")
    src = open(path).read()
    changed = False
    for name, attrs in wanted.items():
        arr = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % name, src)
        if not arr:
            continue
        old = [int(v, 16) for v in arr.group(2).replace(",", " ").split()]
        missing = {a: i for a, i in attrs.items()
                   if not re.search(r"public static final int %s_%s = " % (name, a), src)}
        if not missing:
            continue
        new = sorted(set(old) | set(missing.values()))
        body = ", ".join("0x%08x" % v for v in new)
        src = src[:arr.start(2)] + "\n            " + body + "\n        " + src[arr.end(2):]
        src = re.sub(r"(public static final int %s_(\w+) = )(\d+);" % name,
                     lambda m: "%s%d;" % (m.group(1), new.index(old[int(m.group(3))])), src)
        decl = arr.group(1)
        extra = "".join("public static final int %s_%s = %d;\n        " % (name, a, new.index(v))
                        for a, v in sorted(missing.items()))
        src = src.replace(decl, extra + decl, 1)
        changed = True
    if changed:
        open(path, "w").write(src)
