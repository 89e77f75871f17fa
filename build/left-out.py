#!/usr/bin/env python3
"""Keeps build/left-out.txt (the sources left out of the build, a path a line, then "  # why") to what does not compile.

  python3 build/left-out.py fix            compile; put every file that fails on the list (with its first error); repeat until the build compiles
  python3 build/left-out.py shrink [PFX]   take the entries under PFX (all without one) off the list, then fix: what compiles now stays in
  python3 build/left-out.py why PATH       print why a file is left out

It runs `mvn -B -o compile` (without -o while MVN_ONLINE=1) and reads kotlinc's and javac's error lines.
"""
import os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, "build", "left-out.txt")
SRC_IN = os.path.join(BASE, "target", "src-in") + os.sep
KEEP = "kept out:"  # a why that starts so is not taken off by shrink (e.g. a library copy the real package replaces)
ERR = [re.compile(r"^\[ERROR\] file://(/\S+?\.kt):\d+:\d+ (.*)$"),
       re.compile(r"^\[ERROR\] (/\S+?\.java):\[\d+,\d+\] (.*)$"),
       re.compile(r"^e: file://(/\S+?\.kt):\d+:\d+ (.*)$")]


def read():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            path, _, why = line.rstrip("\n").partition("#")
            if path.strip():
                entries[path.strip()] = why.strip()
    return entries


def write(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        for p in sorted(entries):
            f.write(f"{p}  # {entries[p]}\n" if entries[p] else p + "\n")


def compile_errors():
    cmd = ["mvn", "-B", "compile"] + ([] if os.environ.get("MVN_ONLINE") else ["-o"])
    # classes of an earlier round would stand in for sources that fail now: compile from scratch
    shutil.rmtree(os.path.join(BASE, "target", "classes"), ignore_errors=True)
    out = subprocess.run(cmd, cwd=BASE, capture_output=True, text=True).stdout
    errors = {}
    lines = out.splitlines()
    for i, line in enumerate(lines):
        for rx in ERR:
            m = rx.match(line)
            if m and m.group(1).startswith(SRC_IN):
                real = os.path.relpath(os.path.realpath(m.group(1)), BASE)
                msg = m.group(2).strip()
                if i + 1 < len(lines) and lines[i + 1].strip().startswith("symbol:"):
                    msg += ": " + " ".join(lines[i + 1].split()[1:])
                whys = errors.setdefault(real, [])
                if msg not in whys and len(whys) < 3:
                    whys.append(msg[:120])
    errors = {p: "; ".join(w) for p, w in errors.items()}
    ok = "BUILD SUCCESS" in out
    if not ok and not errors:
        sys.stdout.write(out[-4000:])
        sys.exit("left-out.py: the build failed without an error in a source file")
    return ok, errors


def fix(entries):
    rounds = 0
    while True:
        rounds += 1
        ok, errors = compile_errors()
        print(f"round {rounds}: {len(errors)} files fail", flush=True)
        if ok:
            break
        for p, why in errors.items():
            entries[p] = why
        write(entries)
    write(entries)
    print(f"compiles; {len(entries)} files left out")


def main():
    cmd = sys.argv[1] if len(sys.argv) > 1 else "fix"
    entries = read()
    if cmd == "fix":
        fix(entries)
    elif cmd == "shrink":
        pfx = sys.argv[2] if len(sys.argv) > 2 else ""
        before = len(entries)
        entries = {p: w for p, w in entries.items() if not p.startswith(pfx) or w.startswith(KEEP)}
        write(entries)
        fix(entries)
        print(f"{before - len(read())} files came into the build")
    elif cmd == "why":
        print(entries.get(sys.argv[2], "not left out"))
    else:
        sys.exit(__doc__)


if __name__ == "__main__":
    main()
