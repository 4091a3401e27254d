#!/bin/sh
# Starts everything: the private PostgreSQL (schema and seed on first start), then the console in Jetty.
# Open http://127.0.0.1:18080/auto/ when Jetty says "Started".
set -eu
cd "$(dirname "$0")"
sh db/pg.sh start
exec mvn -B jetty:run
