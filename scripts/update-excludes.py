#!/usr/bin/env python3
"""Recomputes the build's exclude list: compiles src/main/java and stubs/java with javac, leaves out
each file that fails (and then each file that needs one left out) until the rest compiles, and
writes the result into pom.xml's <excludes> and README's table of left-out files, with what each
file lacks. Run from the project root after `mvn generate-sources` (it needs the R classes and the
exploded AAR classes in target/)."""
import collections
import os
import re
import subprocess

LIBS = {'com.jess.arms': 'MVPArms', 'me.jessyan': 'RxErrorHandler', 'com.welravia.android.api': 'FFCS client'}


def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def javac(files, cp, out):
    with open('target/excludes-args', 'w') as f:
        f.write('\n'.join(files))
    return run(['javac', '--release', '8', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8',
                '-cp', cp, '-d', out, '@target/excludes-args']).stderr


def main():
    run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/excludes-cp.txt', '-Dmdep.includeScope=test'])
    # the AARs' classes as jars: target/classes also holds earlier builds of the app's own classes
    jars = run(['find', 'target/aar/exploded', '-name', '*.jar']).stdout.split()
    cp = ':'.join([open('target/excludes-cp.txt').read().strip()] + sorted(jars))
    sources = sorted(run(['find', 'src/main/java', 'stubs/java', '-name', '*.java']).stdout.split())
    generated = run(['find', 'target/generated-sources/aapt', '-name', '*.java']).stdout.split()
    excluded = set()
    first_errors = None
    while True:
        err = javac([f for f in sources if f not in excluded] + generated, cp, 'target/excludes-out')
        if first_errors is None:
            first_errors = err
        bad = set(re.findall(r'^((?:src/main/java|stubs/java)/\S+?\.java):\d+: error', err, re.M)) - excluded
        if not bad:
            break
        excluded |= bad
    why = collections.defaultdict(set)
    for block in re.split(r'\n(?=\S+\.java:\d+: error)', first_errors):
        m = re.match(r'(\S+\.java):\d+: error: (.*)', block)
        if not m:
            continue
        f, msg = m.groups()
        pkg = re.match(r'package (\S+) does not exist', msg)
        sym = re.search(r'symbol:\s+(class|variable|method) (\S+)', block)
        loc = re.search(r'location: (?:variable \S+ of type|class) (\S+)', block)
        if pkg:
            p = pkg.group(1)
            lib = [v for k, v in LIBS.items() if p.startswith(k)]
            why[f].add('lib:' + lib[0] if lib else ('res' if p in ('R', 'R2') else 'own:' + p.split('.')[-1]))
        elif sym:
            kind, name = sym.groups()
            where = loc.group(1).split('.')[-1] if loc else ''
            if where in ('id', 'layout', 'drawable', 'string', 'color', 'dimen', 'style', 'array', 'mipmap', 'anim', 'raw', 'styleable') or name in ('R', 'R2'):
                why[f].add('res')
            elif kind == 'class' or name[0].isupper():
                why[f].add('own:' + name)
            elif kind == 'method':
                why[f].add('call:' + name + ('@' + where if where else ''))
    rows = []
    for f in sorted(excluded):
        s = why.get(f, set())
        parts = []
        libs = sorted(x[4:] for x in s if x.startswith('lib:'))
        own = sorted(x[4:] for x in s if x.startswith('own:'))
        calls = sorted(x[5:] for x in s if x.startswith('call:'))
        if libs:
            parts.append('needs ' + ', '.join(libs))
        if own:
            parts.append('missing or excluded class: ' + ', '.join(own[:4]) + (' …' if len(own) > 4 else ''))
        if 'res' in s:
            parts.append('resources not yet written')
        if calls:
            parts.append('calls ' + ', '.join(calls[:3]))
        rows.append('| `%s` | %s |' % (re.sub(r'^(src/main/java|stubs/java)/', '', f), '; '.join(parts) or 'uses classes of excluded files'))
    pom = open('pom.xml').read()
    items = ''.join('            <exclude>%s</exclude>\n' % re.sub(r'^(src/main/java|stubs/java)/', '', f) for f in sorted(excluded))
    pom = re.sub(r'(<!-- first-commit files that do not compile yet.*?-->\n\s*<excludes>\n).*?(\s*</excludes>)',
                 lambda m: m.group(1) + items.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    readme = open('README.md').read()
    table = readme.index('|---|---|\n', readme.index('## First-commit files left out of the build')) + len('|---|---|\n')
    open('README.md', 'w').write(readme[:table] + '\n'.join(rows) + '\n')
    print('%d files compile, %d left out' % (len(sources) - len(excluded), len(excluded)))


if __name__ == '__main__':
    main()
