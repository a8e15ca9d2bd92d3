// Stand-in for a shrunk library class that R8 moved into the app's package (app.translate2.W_2, not
// identified): a fresh one is a DefaultLocalFactory default; it carries nothing the app reads.
package app.translate2

class W_2
