#!/usr/bin/env python3
"""Writes the pinned library list of pom.xml (between <!-- deps:begin --> and <!-- deps:end -->).

androidx POMs carry Gradle's strict ranges ([1.9.0]) and jar-typed references to AARs that Maven
cannot reconcile, so the pom takes nothing transitively: each library of the tree is listed with a
*:* exclusion. This walks the POMs from the roots in build/deps.txt (group:artifact:version, one a
line; "pin" lines force a version), taking the highest version met as Gradle does, leaves out
Kotlin-multiplatform roots (they bring no classes; their -android/-jvm artifact is taken) and
pom-only artifacts, and asks Maven for any POM not in the local repository.
Usage: python3 build/deps.py  (from the project root)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
EXCLUDE_ALL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"


def version_key(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)]


def plain_version(v):
    m = v and re.match(r"^\[([^,\]]+)[,\]]", v.strip())
    return m.group(1) if m else (v.strip() if v else None)


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type>{EXCLUDE_ALL}</dependency>" for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        with open(f"{d}/pom.xml", "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>t</groupId><artifactId>t</artifactId><version>1</version><packaging>pom</packaging>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "-f", f"{d}/pom.xml", "dependency:resolve"], capture_output=True)
    for c in need:
        if not os.path.exists(pom_path(*c)):
            sys.exit(f"not served: {':'.join(c)}")


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = root.findtext(NS + "packaging") or "jar"
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if d.findtext(NS + "scope") in ("test", "provided", "system") or d.findtext(NS + "optional") == "true":
            continue
        deps.append((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), plain_version(d.findtext(NS + "version"))))
    return packaging, deps


def main():
    roots, pins, skip = [], {}, set()
    for line in open("build/deps.txt"):
        words = line.split("#")[0].split()
        if len(words) == 2 and words[0] == "pin":
            g, a, v = words[1].split(":"); pins[f"{g}:{a}"] = v
        elif len(words) == 2 and words[0] == "skip":
            skip.add(words[1])
        elif len(words) == 1:
            roots.append(words[0].split(":"))
    versions = {f"{g}:{a}": pins.get(f"{g}:{a}", v) for g, a, v in roots}
    read, poms = set(), {}
    while True:
        todo = [(k.split(":")[0], k.split(":")[1], v) for k, v in versions.items() if (k, v) not in read]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            read.add((f"{g}:{a}", v))
            poms[f"{g}:{a}"] = read_pom(g, a, v)
            for dg, da, dv in poms[f"{g}:{a}"][1]:
                key = f"{dg}:{da}"
                dv = pins.get(key) or (dv if dv and "$" not in dv else versions.get(key))
                if dv and (key not in versions or (key not in pins and version_key(dv) > version_key(versions[key]))):
                    versions[key] = dv
    lines = []
    for key in sorted(versions):
        g, a = key.split(":")
        packaging, deps = poms[key]
        if key in skip or packaging == "pom" or any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps):
            continue
        v = versions[key]
        kind = "<type>aar</type>" if packaging == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{kind}{EXCLUDE_ALL}</dependency>")
    pom = open("pom.xml").read()
    start, end = pom.index("<!-- deps:begin -->"), pom.index("    <!-- deps:end -->")
    pom = pom[:start] + "<!-- deps:begin -->\n" + "\n".join(lines) + "\n" + pom[end:]
    open("pom.xml", "w").write(pom)
    print(f"{len(lines)} libraries written to pom.xml")


if __name__ == "__main__":
    main()
