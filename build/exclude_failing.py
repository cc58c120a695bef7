#!/usr/bin/env python3
"""Developer tool: compiles, and adds each first-commit file that fails to build/excluded.txt with its
first error as the reason, until the build compiles. Errors in files added since the first commit
(new classes, stubs) are printed and stop it: those are to be mended, not left out.
Usage: python3 build/exclude_failing.py [--fresh]   (--fresh: try every file again but the duplicates)"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
GEN = os.path.join(ROOT, 'target', 'gen', 'src') + '/'
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                       text=True).stdout.split()[-1]
ORIGINAL = set(p[len('src/main/java/'):] for p in subprocess.run(
    ['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], cwd=ROOT, capture_output=True,
    text=True).stdout.split('\n') if p)


def load():
    out = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            if line.strip() and not line.startswith('#'):
                path, _, why = line.partition('#')
                # --fresh tries every file again, but for the second copy of a class built once
                if '--fresh' not in sys.argv or why.strip().startswith('duplicate'):
                    out[path.strip()] = why.strip()
    return out


def save(ex):
    with open(LIST, 'w', encoding='utf-8') as fh:
        fh.write('# First-commit files (under src/main/java) that do not compile yet; build/prepare.py leaves them out.\n')
        for path in sorted(ex):
            fh.write('%s  # %s\n' % (path, ex[path]))


ex = load()
save(ex)
for round in range(60):
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    log = r.stdout + r.stderr
    if r.returncode == 0:
        print('compiles; %d files left out' % len(ex))
        break
    errors = {}
    lines = log.split('\n')
    for i, line in enumerate(lines):
        m = re.search(r'\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,]\d+\]? (.*)', line)
        if m:
            why = m.group(3).strip()
            for follow in lines[i + 1:i + 4]:
                if follow.strip().startswith('symbol:'):
                    why += ' ' + follow.strip()[len('symbol:'):].strip()
            errors.setdefault(m.group(1), '%s: %s' % (m.group(2), why[:160]))
    mine = {p: e for p, e in errors.items() if not p.startswith(GEN) or p[len(GEN):] not in ORIGINAL}
    if mine:
        for p, e in mine.items():
            print('NEW CODE ERROR', p, e)
        sys.exit(1)
    if not errors:
        print(log[-3000:])
        sys.exit(1)
    for p, e in errors.items():
        ex[p[len(GEN):]] = e
    save(ex)
    print('round %d: %d failing, %d left out' % (round, len(errors), len(ex)), flush=True)
