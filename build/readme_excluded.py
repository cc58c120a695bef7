#!/usr/bin/env python3
"""Rewrites the 'Files left out' section of README.md from build/excluded.txt."""
import os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rows = [l.rstrip('\n') for l in open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8')
        if l.strip() and not l.startswith('#')]
readme = open(os.path.join(ROOT, 'README.md'), encoding='utf-8').read()
head = readme.split('## Files left out')[0]
waiting = [r for r in rows if 'new file' in r.split('#', 1)[1]]
body = ['## Files left out', '',
        '%d first-commit files under src/main/java do not compile yet and are left out of the build '
        '(build/excluded.txt, which build/prepare.py reads). Each line gives the first compiler error, '
        'mostly a class or member that is still missing. The list also holds %d new files that wait with '
        'the left-out files they name (marked "a new file"):' % (len(rows) - len(waiting), len(waiting)), '', '```']
body += [r.replace('  # ', '  — ') for r in rows]
body += ['```', '']
open(os.path.join(ROOT, 'README.md'), 'w', encoding='utf-8').write(head + '\n'.join(body))
