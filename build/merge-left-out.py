#!/usr/bin/env python3
"""git merge driver for build/left-out.txt: an entry stays only if both sides kept it (or one side added it).
   .gitattributes: build/left-out.txt merge=left-out
   git config merge.left-out.driver "python3 build/merge-left-out.py %O %A %B"
"""
import sys

def read(path):
    d = {}
    for line in open(path, encoding="utf-8"):
        p = line.split("#", 1)[0].strip()
        if p:
            d[p] = line.rstrip("\n")
    return d

base, ours, theirs = (read(p) for p in sys.argv[1:4])
keep = {p: l for p, l in ours.items() if p in theirs or p not in base}
keep.update({p: l for p, l in theirs.items() if p not in base and p not in ours})
keep.update({p: theirs[p] for p in keep if p in theirs and "# kept out:" in theirs[p]})  # a kept-out why wins
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.writelines(keep[p] + "\n" for p in sorted(keep))
