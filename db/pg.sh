#!/bin/sh
# Private PostgreSQL cluster of the console, on 127.0.0.1 at the port of src/main/resources/jdbc.properties.
#   db/pg.sh start   start the cluster; create database "auto" with db/schema.sql + db/seed.sql when it is new
#   db/pg.sh test [NAME]  start the cluster; drop and recreate database NAME (default "auto_test") with schema and seed
#   db/pg.sh stop    stop the cluster
# Data lives in db/data (ignored by git). Runs as root: the server runs as the "postgres" OS user.
set -eu
cd "$(dirname "$0")"
HERE=$PWD
PORT=$(sed -n 's/^jdbc.url=.*:\([0-9][0-9]*\)\/.*/\1/p' ../src/main/resources/jdbc.properties)
BASE=$HERE/data
PGDATA=$BASE/pgdata
PGSOCK=$BASE/sock
PGBIN=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1)

if [ -z "$PGBIN" ] || [ ! -x "$PGBIN/initdb" ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends postgresql
  PGBIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
fi
id postgres >/dev/null 2>&1 || useradd --system --user-group --home-dir "$BASE" --shell /bin/sh postgres
as_pg() { runuser -u postgres -w PGOPTIONS -- "$@"; }

if [ "${1:-start}" = stop ]; then
  [ -f "$PGDATA/postmaster.pid" ] && as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -m fast -w stop || true
  exit 0
fi

mkdir -p "$PGDATA" "$PGSOCK"
chown postgres: "$BASE" "$PGDATA" "$PGSOCK"
chmod 700 "$PGDATA"
if [ ! -f "$PGDATA/PG_VERSION" ]; then
  as_pg "$PGBIN/initdb" -D "$PGDATA" -U postgres -E UTF8 --locale=C --auth-local=trust --auth-host=scram-sha-256 >/dev/null
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$BASE/postgres.log" -w -t 60 \
    -o "-p $PORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=$PGSOCK" start >/dev/null
fi

psql() { PGOPTIONS="-c client_min_messages=warning" as_pg "$PGBIN/psql" -v ON_ERROR_STOP=1 -X -q -h "$PGSOCK" -p "$PORT" "$@"; }
psql -U postgres -d postgres -tAc "select 1 from pg_roles where rolname='auto'" | grep -q 1 \
  || psql -U postgres -d postgres -c "create role auto login password 'auto'"

load() {
  psql -U postgres -d postgres -c "create database $1 owner auto"
  psql -U auto -d "$1" -f "$HERE/schema.sql"
  psql -U auto -d "$1" -f "$HERE/seed.sql"
}
if [ "${1:-start}" = test ]; then
  psql -U postgres -d postgres -c "drop database if exists ${2:-auto_test}"
  load "${2:-auto_test}"
else
  psql -U postgres -d postgres -tAc "select 1 from pg_database where datname='auto'" | grep -q 1 || load auto
fi
echo "PostgreSQL on 127.0.0.1:$PORT"
