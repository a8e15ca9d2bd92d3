// Stand-in for a media3 interface that R8 emptied (ListenerAdapter implements it): no members.
package v2

interface c_2
