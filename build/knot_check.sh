#!/usr/bin/env bash
# Developer tool. Usage: bash build/knot_check.sh [worktree]   (default: current directory)
# Copies the worktree to /tmp/knot-<name>, takes shared/knot.md's list C, the "knot: new file" and "knot: lands with list C" lines out of
# build/excluded.txt there, compiles (Kotlin first), then compiles again with the Kotlin files that failed
# left out, so that javac's errors show too. Writes the deduplicated errors to /tmp/knot-<name>/errors.txt
# (file:line: message) and prints a count per file. Your worktree is not changed. KNOT_EXTRA="path ..." takes those
# left-out files out too; KNOT_SWAP=1 puts each *.knot file in place of the file it replaces, as the merge will.
set -u
WT=$(cd "${1:-.}" && pwd); NAME=$(basename "$WT"); S=/tmp/knot-$NAME
mkdir -p "$S"
rsync -a --delete --exclude /target --exclude .git "$WT"/ "$S"/ 2>/dev/null || { echo rsync failed; exit 1; }
LISTC=$(mktemp); sed -n '/^## C/,/^## D/p' "$WT/../shared/knot.md" | grep -o '^- [^ ]*' | sed 's/^- //' > "$LISTC"
for p in ${KNOT_EXTRA:-}; do echo "$p" >> "$LISTC"; done
cd "$S"
[ -n "${KNOT_SWAP:-}" ] && for k in $(find src -name '*.knot'); do mv -f "$k" "${k%.knot}"; done
grep -vFf "$LISTC" build/excluded.txt | grep -vE "knot: (new file|lands with list C)" > build/ex.tmp; mv build/ex.tmp build/excluded.txt
export MAVEN_OPTS="-Xmx3g -Dkotlin.compiler.daemon=false"   # in-process Kotlin: a shared compile daemon runs out of heap when several builds run
mvn -o -q -B compile > build1.log 2>&1
grep -E '^\[ERROR\] (file://)?/' build1.log | sed -E 's#^\[ERROR\] (file://)?'"$S"'/target/gen/src/##' | sort -u > errors.txt
KT=$(grep -E '^\[ERROR\] (file://)?/.*\.kt:' build1.log | sed -E 's#^\[ERROR\] (file://)?'"$S"'/target/gen/src/##' | cut -d: -f1 | sort -u)
if [ -n "$KT" ]; then
  for round in $(seq 1 ${KNOT_ROUNDS:-6}); do
    for f in $KT; do echo "$f  # kotlin error (scratch)" >> build/excluded.txt; done
    mvn -o -q -B compile > build2.log 2>&1
    KT=$(grep -E '^\[ERROR\] (file://)?/.*\.kt:' build2.log | sed -E 's#^\[ERROR\] (file://)?'"$S"'/target/gen/src/##' | cut -d: -f1 | sort -u)
    [ -z "$KT" ] && break
    echo "kotlin round $round: more Kotlin files fail once the others are left out: $KT" | head -c 600; echo
  done
  grep -E '^\[ERROR\] (file://)?/.*\.java' build2.log | sed -E 's#^\[ERROR\] (file://)?'"$S"'/target/gen/src/##' | sort -u >> errors.txt
  # javac prints "symbol: ..." on the next lines: keep them joined
  python3 - "$S" build2.log >> errors.txt <<'PY'
import re,sys
S=sys.argv[1]; lines=open(sys.argv[2],errors='replace').read().split('\n')
for i,l in enumerate(lines):
    m=re.match(r'\[ERROR\] (?:file://)?'+re.escape(S)+r'/target/gen/src/(\S+\.java):\[(\d+),\d+\] (.*)',l)
    if m:
        sym=[x.strip() for x in lines[i+1:i+3] if x.strip().startswith(('symbol','location'))]
        if sym: print('SYM %s:%s %s | %s'%(m.group(1),m.group(2),m.group(3),' | '.join(sym)))
PY
fi
echo "errors per file (Kotlin from pass 1; Java from pass 2, with the failing Kotlin files left out):"
cut -d: -f1 errors.txt | sed 's/^SYM //' | sort | uniq -c | sort -rn
echo "full list: $S/errors.txt"
